package com.obmevik.emailavn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.core.support.baselib.sh;
import com.emailonline.officemail.amoemail.R;
import com.icegreen.greenmail.user.GreenMailUser;
import com.obmevik.emailavn.MailServerRule;
import com.obmevik.emailavn.MailTestRunner;
import com.obmevik.emailavn.TestWorkManager;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.account.AccountDetailActivity;
import com.obmevik.emailavn.ui.main.dialog.ConfirmLogOutDialogFragment;
import com.obmevik.emailavn.ui.setting.SettingActivity;
import com.obmevik.emailavn.ui.signin.SignInActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import unnamed.DatabaseHolder;
import unnamed.DebouncedClickListener;
import unnamed.SyncScheduler;

/** The accounts in the main screen's drawer against GreenMail: list, switch, add, log out. */
@RunWith(MailTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountsDrawerTest {
    private static int run;
    /**
     * New addresses for each test: the app keeps its current account's log-in for the process, and
     * a log-in an earlier test left unfinished must not stand for this test's.
     */
    private final String alice = "alice" + (++run) + "@example.test";
    private final String carol = "carol" + run + "@example.test";

    @Rule
    public MailServerRule server = new MailServerRule();

    private Application app;

    @Before
    public void setUp() {
        sh.mInstance = null;
        app = RuntimeEnvironment.getApplication();
        // Taps are debounced through one flag for the process, set again by a message on the main
        // looper: a test that ended before that message ran must not swallow this test's taps.
        DebouncedClickListener.clickEnabled = true;
        // The main screen schedules the sync with WorkManager, which a device starts through its
        // start-up provider; Robolectric runs no content providers.
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Sync and database work run on background threads in real time.
            Thread.sleep(100);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Signs in as the sign-in screen does: the server accepts the log-in, the account is stored and made current. */
    private void signIn(String email, String subject) throws Exception {
        GreenMailUser user = server.addUser(email, "secret");
        server.deliver(user, "bob@example.test", subject, "Body of " + subject);
        Account account = server.logIn(email, "secret", false);
        Completable.fromAction(() -> AccountRepository.saveAccount(account))
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static List<String> accounts() {
        List<String> emails = new ArrayList<>();
        for (Account account : Single.fromCallable(AccountRepository::getAccounts).subscribeOn(Schedulers.io()).blockingGet()) {
            emails.add(account.getAccountEmail());
        }
        return emails;
    }

    private static int storedInbox(String email) {
        return Single.fromCallable(() -> DatabaseHolder.getInstance().database.emailDao().getPendingEmails(email, "INBOX").size())
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    private static MailFragment inbox(MainActivity main) {
        return (MailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    private static List<String> subjects(MainActivity main) {
        List<String> subjects = new ArrayList<>();
        for (Object email : inbox(main).adapter.emailList) {
            subjects.add(((Email) email).subject);
        }
        return subjects;
    }

    private MainActivity openMain(Intent intent, String subject) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> subjects(main).contains(subject));
        return main;
    }

    /** Opens the drawer's account list (a tap on the account header) and waits for its rows. */
    private static RecyclerView accountList(MainActivity main, int rows) throws InterruptedException {
        main.getNavigationView().findViewById(R.id.rl_account_info_container).performClick();
        RecyclerView list = main.getNavigationView().manageAccountOnNavigationView.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    @Test
    public void theDrawerListsTheOtherAccountAndATapSwitchesToItsInbox() throws Exception {
        signIn(carol, "For Carol");
        signIn(alice, "For Alice");
        MainActivity main = openMain(null, "For Alice");

        RecyclerView list = accountList(main, 1);
        assertEquals(carol, ((TextView) list.getChildAt(0).findViewById(R.id.tv_email_address)).getText().toString());
        list.getChildAt(0).findViewById(R.id.cv_container).performClick();

        assertEquals(carol, AccountRepository.getCurrentEmail());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity switched = openMain(restart, "For Carol");
        assertEquals(carol, switched.getNavigationView().getTvMailAddress().getText().toString());
        assertEquals(List.of("For Carol"), subjects(switched));
    }

    @Test
    public void loggingOutTheCurrentAccountMakesTheOtherOneCurrent() throws Exception {
        signIn(carol, "For Carol");
        signIn(alice, "For Alice");
        MainActivity main = openMain(null, "For Alice");
        waitFor(() -> main.getCalendarViewModel().accounts.getValue() != null
                && main.getCalendarViewModel().accounts.getValue().size() == 2);

        waitFor(() -> storedInbox(alice) == 1);
        main.getNavigationView().findViewById(R.id.btn_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmLogOutDialogFragment dialog = (ConfirmLogOutDialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        dialog.getDialog().findViewById(R.id.btn_ok).performClick();

        waitFor(() -> carol.equals(AccountRepository.getCurrentEmail()));
        assertEquals(List.of(carol), accounts());
        assertEquals(0, storedInbox(alice));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        openMain(restart, "For Carol");
    }

    @Test
    public void aSyncJustAfterTheCurrentAccountLogsOutBringsOnlyTheOtherAccountsMail() throws Exception {
        server.deliver(server.addUser(alice, "secret"), "bob@example.test", "Garden party", "Older than carol's");
        Thread.sleep(1100);
        signIn(carol, "For Carol");
        signIn(alice, "For Alice");
        TestWorkManager.start(app, true);
        // The sync worker posts new-mail notifications: it runs only with that permission.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        try {
            MainActivity main = openMain(null, "For Alice");
            waitFor(() -> main.getCalendarViewModel().accounts.getValue() != null
                    && main.getCalendarViewModel().accounts.getValue().size() == 2);
            main.getNavigationView().findViewById(R.id.btn_logout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((ConfirmLogOutDialogFragment) main.getSupportFragmentManager().findFragmentByTag("")).getDialog().findViewById(R.id.btn_ok).performClick();
            waitFor(() -> carol.equals(AccountRepository.getCurrentEmail()));

            // A push starts a sync before carol's screen opens.
            SyncScheduler.startSync(app, true);
            waitFor(() -> storedInbox(carol) > 0);
            assertEquals(List.of("For Carol"), subjects(openMain(shadowOf(app).getNextStartedActivity(), "For Carol")));
        } finally {
            TestWorkManager.stop(app);
        }
    }

    @Test
    public void theListAddsAnAccountThroughSignInAndItsCrossRemovesAnotherOne() throws Exception {
        signIn(carol, "For Carol");
        signIn(alice, "For Alice");
        MainActivity main = openMain(null, "For Alice");
        RecyclerView list = accountList(main, 1);

        main.getNavigationView().findViewById(R.id.btn_add_account).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        list.getChildAt(0).findViewById(R.id.btn_remove_account).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(List.of(alice), accounts());
        assertEquals(alice, AccountRepository.getCurrentEmail());
    }

    @Test
    public void theDrawerOpensSettingsWhoseAccountRowShowsTheCurrentAccount() throws Exception {
        signIn(alice, "For Alice");
        MainActivity main = openMain(null, "For Alice");

        main.getNavigationView().findViewById(R.id.img_setting).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.item_account).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        AccountDetailActivity account = Robolectric.buildActivity(AccountDetailActivity.class, detail).setup().get();
        assertEquals(alice, ((TextView) account.findViewById(R.id.tv_email_address)).getText().toString());
    }

    @Test
    public void loggingOutTheLastAccountOpensSignIn() throws Exception {
        signIn(alice, "For Alice");
        MainActivity main = openMain(null, "For Alice");
        waitFor(() -> main.getCalendarViewModel().accounts.getValue() != null);

        main.getNavigationView().findViewById(R.id.btn_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmLogOutDialogFragment dialog = (ConfirmLogOutDialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        dialog.getDialog().findViewById(R.id.btn_ok).performClick();

        waitFor(() -> accounts().isEmpty() && shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("", AccountRepository.getCurrentEmail());
        assertEquals(SignInActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
