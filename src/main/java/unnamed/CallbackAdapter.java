/*
 * Adapts several one-argument callbacks into a single Function1, where kind is fixed at
 * construction and picks both the branch in invoke and how the stored target and the argument are
 * cast. The branches forward a click to a stored action, start a login for an account, set the
 * main toolbar title, post a success status to a search model, swap and update the push-link
 * screens for a verification state, format one entry of a parameter table, and finish or defer a
 * splash controller's job. Every branch returns Unit except the table branch, which returns a
 * String. A target or argument of the wrong type throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.push.PushLinkResult;
import com.obmevik.emailavn.ui.account.AccountDetailActivity;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.ui.push.PushLinkActivity;
import com.emailonline.officemail.amoemail.R;
import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.coroutines.CompletableJob;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class CallbackAdapter implements Function1 {
    /**
     * Selects the branch of invoke. Kinds 0, 1, 2, 3, 5 and 6 have their own cases, and every
     * other value takes the splash-controller branch.
     */
    public final /* synthetic */ int kind;
    /**
     * Receiver for the chosen branch. It is stored untyped and cast on each call, so one class can
     * serve targets of unrelated types.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // These defaults are used only by the push-link branch. loading starts true and is cleared
        // for INVITE, and visibility starts VISIBLE and becomes INVISIBLE while loading.
        boolean loading = true;
        int visibility = View.VISIBLE;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        switch (kind) {
            case 0: {
                Function0 action = (Function0) receiver;
                View view = (View) arg;
                int flag = AccountDetailActivity.DEFAULT_FLAG;
                // Throws if the clicked view is null. The view is not used otherwise, and the
                // stored action runs with no argument.
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                action.invoke();
                return unit;
            }
            case 1: {
                LoginViewModel viewModel = (LoginViewModel) receiver;
                Account account = (Account) arg;
                // A null account throws here, before any login starts.
                Intrinsics.checkNotNull(account);
                viewModel.startLogin(1, account);
                return unit;
            }
            case 2: {
                MainActivity activity = (MainActivity) receiver;
                String title = (String) arg;
                int flag = MainActivity.DEFAULT_FLAG;
                // Sets the toolbar title straight from the callback's string.
                activity.getMainToolbar().setTitle(title);
                return unit;
            }
            case 3: {
                // The argument must be a Boolean, and getClass() throws NullPointerException if it
                // is null. Its value is otherwise ignored, so true and false post the same SUCCESS
                // status.
                MailSearchViewModel viewModel = (MailSearchViewModel) receiver;
                ((Boolean) arg).getClass();
                // The same state holder as the log-out's (MailSearchViewModel.signOutState).
                viewModel.signOutState.postValue(new OperationStatus(OperationState.SUCCESS, false, null));
                return unit;
            }
            // Switches the push-link screen to match the state. A null state throws at once, and
            // any state not listed throws NoWhenBranchMatchedException.
            case 5: {
                PushLinkActivity activity = (PushLinkActivity) receiver;
                VerificationState state = (VerificationState) arg;
                int flag = PushLinkActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNull(state);
                switch (state) {
                    case INVITE:
                    case LOADING: {
                        // Reuses an invite fragment already attached under this tag, so repeated
                        // INVITE and LOADING states update one fragment instead of stacking new
                        // ones.
                        Fragment fragment = activity.getSupportFragmentManager()
                                .findFragmentByTag("PushLinkInviteFragment");
                        if (fragment == null) {
                            String email = activity.getViewModel().getEmail();
                            fragment = new PushLinkInviteFragment();
                            Bundle bundle = new Bundle();
                            // A new fragment receives the view model's email under arg_email.
                            bundle.putString("arg_email", email);
                            fragment.setArguments(bundle);
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.replace(R.id.fr_push_container, fragment, "PushLinkInviteFragment");
                            // commit() schedules the transaction rather than running it at once.
                            // If the fragment's binding is still null, the view update below is
                            // skipped.
                            transaction.commit();
                        }
                        PushLinkInviteFragment inviteFragment = (PushLinkInviteFragment) fragment;
                        // Example: INVITE clears loading, which hides the progress bar, enables
                        // the button labelled with push_link_cta_primary, and shows the title and
                        // message. LOADING keeps loading true, which shows the progress bar,
                        // disables and blanks the button, and makes the title and message
                        // invisible.
                        if (state != VerificationState.LOADING) {
                            loading = false;
                        }
                        InviteBinding binding = inviteFragment.binding;
                        // With no binding there are no views to update, so this state is not
                        // applied to the fragment.
                        if (binding == null) {
                            break;
                        }
                        MaterialButton actionButton = (MaterialButton) binding.actionButton;
                        ((ProgressBar) binding.progressBar).setVisibility(loading ? View.VISIBLE : View.GONE);
                        actionButton.setEnabled(!loading);
                        String label;
                        if (loading) {
                            label = "";
                        } else {
                            label = inviteFragment.getString(R.string.push_link_cta_primary);
                        }
                        actionButton.setText(label);
                        ((TextView) binding.titleView).setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
                        TextView messageView = (TextView) binding.messageView;
                        if (loading) {
                            visibility = View.INVISIBLE;
                        }
                        messageView.setVisibility(visibility);
                        break;
                    }
                    case VERIFYING: {
                        // An existing verifying fragment is left as it is. Otherwise a new one
                        // replaces whatever the container holds.
                        if (activity.getSupportFragmentManager().findFragmentByTag("PushLinkVerifyingFragment") != null) {
                            break;
                        }
                        PushLinkVerifyingFragment verifyingFragment = new PushLinkVerifyingFragment();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.fr_push_container, verifyingFragment, "PushLinkVerifyingFragment");
                        transaction.commit();
                        break;
                    }
                    case SUCCESS:
                    case FAILED: {
                        Fragment fragment = activity.getSupportFragmentManager()
                                .findFragmentByTag("PushLinkResultFragment");
                        if (fragment == null) {
                            fragment = new PushLinkResultFragment();
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.replace(R.id.fr_push_container, fragment, "PushLinkResultFragment");
                            transaction.commit();
                        }
                        PushLinkResultFragment pushLinkResultFragment = (PushLinkResultFragment) fragment;
                        // A null result leaves the fragment unchanged. Otherwise the result and
                        // the email label are stored on it, and they are shown at once only if its
                        // binding exists.
                        PushLinkResult result = PushLinkResultStore.consume(activity);
                        if (result != null) {
                            String accountLabel = activity.getViewModel().getEmail();
                            pushLinkResultFragment.pushLinkResult = result;
                            pushLinkResultFragment.accountLabel = accountLabel;
                            if (pushLinkResultFragment.binding != null) {
                                pushLinkResultFragment.showResult();
                            }
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            case 6: {
                ParameterTable table = (ParameterTable) receiver;
                int intValue = ((Integer) arg).intValue();
                // Formats the entry at the given index as its name, a colon and its description.
                // For example, index 2 gives names[2] + ": " + values[2].describe(). An index
                // outside either array throws ArrayIndexOutOfBoundsException.
                return table.names[intValue] + ": " + table.values[intValue].describe();
            }
            // Covers every kind not listed above. true completes the job with Unit and then starts
            // the IMAP session. false posts SplashJobCompletion for the controller.
            default: {
                SplashAdController controller = (SplashAdController) receiver;
                if (((Boolean) arg).booleanValue()) {
                    ((CompletableJob) controller.job).complete();
                    ImapSession.getInstance().start();
                } else {
                    // Posting to the main looper runs SplashJobCompletion on the main thread as a
                    // separate message, not inside this call.
                    new Handler(Looper.getMainLooper()).post(new SplashJobCompletion(controller));
                }
                return unit;
            }
        }
    }
}
