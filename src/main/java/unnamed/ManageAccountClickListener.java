/*
 * Dialog click handler that removes an account. On an IO thread it deletes the account's mails by
 * address, then the account row, and it delivers the result to a callback on the main thread. The
 * subscription is added to the view's disposables so the view can dispose it.
 */
package unnamed;

import android.content.DialogInterface;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.ui.main.customview.manageaccount.ManageAccountOnNavigationView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class ManageAccountClickListener implements DialogInterface.OnClickListener {
	public final ManageAccountOnNavigationView view;
	public final Account account;

	public ManageAccountClickListener(ManageAccountOnNavigationView manageAccountOnNavigationView, Account account) {
		this.view = manageAccountOnNavigationView;
		this.account = account;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int defaultValue = ManageAccountOnNavigationView.DEFAULT_VALUE;
		ManageAccountOnNavigationView view = this.view;
		// These `getClass` calls only force a NullPointerException right away if the reference is
		// null.
		view.getClass();
		EmailDatabase writer = DatabaseHolder.getInstance().database;
		CallbackAdapter2 callbackAdapter2 = new CallbackAdapter2(view);
		writer.getClass();
		Account account = this.account;
		// The account's mail goes with its row, as on a log-out.
		Single<Object> operation = Single.fromCallable(() -> {
			writer.emailDao().delete(account.getAccountEmail());
			return (Object) writer.accountDao().delete(account);
		}).subscribeOn(Schedulers.io());
		// Errors are not handled here; they go to RxJava's missing-error handler rather than to
		// the callback.
		Disposable subscriberWrapper = operation.observeOn(AndroidSchedulers.mainThread()).subscribe(callbackAdapter2::accept, Functions.ON_ERROR_MISSING);
		view.disposables.add(subscriberWrapper);
	}
}
