package unnamed;

import android.content.DialogInterface;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.ui.main.customview.manageaccount.ManageAccountOnNavigationView;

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
		// These getClass() calls act as null checks, so a null view or writer throws before any
		// work is scheduled.
		view.getClass();
		LevelDbWriter writer = LevelDbWriter.getInstance();
		CallbackAdapter2 callbackAdapter2 = new CallbackAdapter2(view);
		writer.getClass();
		AccountCallable accountCallable = new AccountCallable(writer, this.account);
		RxOperation operation = new CallableOperation(accountCallable, 1).subscribeOn(BackgroundSchedulers.IO);
		TaskScheduler scheduler = MainThreadSchedulers.mainThread();
		MailboxTracker errorHandler = ErrorHandlers.ON_ERROR;
		SubscriberWrapper subscriberWrapper = new SubscriberWrapper(callbackAdapter2, errorHandler);
		try {
			operation.subscribe(new SafeSubscriber(subscriberWrapper, scheduler));
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable th) {
			FatalErrors.throwIfFatal(th);
			NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
			nullPointerException.initCause(th);
			throw nullPointerException;
		}
		view.disposables.add(subscriberWrapper);
	}
}
