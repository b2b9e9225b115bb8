/*
 * Serves as both a window-insets listener and an RxJava Consumer, with the behaviour of each call
 * chosen by the kind value fixed at construction. The insets path always treats target as a
 * settings binding and pads two containers. The Consumer path switches on kind and casts target to
 * the type that branch expects, so a kind paired with the wrong target type fails with
 * ClassCastException at the cast.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.quaridor.calendar.settings.SettingsActivity;
import com.obmevik.emailavn.ui.main.SearchFragment;
import com.obmevik.emailavn.ui.main.customview.search.SearchView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatcher implements OnApplyWindowInsetsListener, Consumer<Object> {
    /**
     * Selects the accept branch: 0 and 7 invoke a function, 5 starts a body fetch, 6 clears mail
     * disposables, 8 starts a sync, and any other value goes to the search view.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object obj, int k) {
        this.kind = k;
        this.target = obj;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // kind is not checked here, so any instance registered as an insets listener must hold a
        // SettingsBinding.
        SettingsBinding binding = (SettingsBinding) this.target;
        int defaultIndex = SettingsActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(v, "<unused var>");
        Insets res = insets.getInsets(647);
        Intrinsics.checkNotNullExpressionValue(res, "getInsets(...)");
        // The top container takes the top inset, the bottom container the bottom inset.
        ((FrameLayout) binding.delegate).setPadding(res.left, res.top, res.right, 0);
        ((FrameLayout) binding.state).setPadding(res.left, 0, res.right, res.bottom);
        // The original insets are returned rather than a consumed copy.
        return insets;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
                return;
            case 5:
                BodyFetchHelper bodyFetchHelper = (BodyFetchHelper) this.target;
                // While running is true, further events are ignored, so processMail is not
                // restarted on every emission.
                if (!bodyFetchHelper.running) {
                    bodyFetchHelper.running = true;
                    bodyFetchHelper.processMail(bodyFetchHelper.index);
                }
                return;
            case 6:
                MailClient mailClient = (MailClient) this.target;
                Disposable charSequence = (Disposable) obj;
                // The incoming Disposable is only cast and never stored; the call clears the
                // client's existing disposables.
                mailClient.disposables.clear();
                return;
            case 7:
                ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
                return;
            case 8:
                ArrayList arrayList = (ArrayList) this.target;
                List objectMirror = (List) obj;
                EmailSyncTask syncTask = new EmailSyncTask(1, objectMirror, arrayList);
                // The work runs on the io scheduler, and its result is observed on the main
                // thread.
                Single.create(syncTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                return;
            default:
                // Kinds 1 to 4 and any value above 8 also reach this branch.
                SearchView searchView = (SearchView) this.target;
                String message = "SearchView accept";
                String query = (String) obj;
                int defaultInt = SearchView.DEFAULT_INT;
                Logger.log(new Object[]{message, query});
                ((SearchFragment) searchView.listener).onSearchTextChanged(query);
                return;
        }
    }
}
