package com.obmevik.emailavn.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.emailonline.officemail.amoemail.R;
import com.google.android.material.textfield.TextInputLayout;
import com.icegreen.greenmail.user.GreenMailUser;
import com.microsoft.identity.client.PublicClientApplication;
import com.obmevik.emailavn.MailServerRule;
import com.obmevik.emailavn.MailTestRunner;
import com.obmevik.emailavn.TestWorkManager;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.compose.ComposeMailActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in from SignInActivity as a user does it: the provider picker, the address and password
 * form, the manual IMAP/SMTP settings against GreenMail, and Microsoft through the MSAL stand-in.
 */
@RunWith(MailTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SignInTest {
    @Rule
    public MailServerRule server = new MailServerRule();

    private SignInActivity activity;

    @Test
    public void manualSettingsSignInSavesTheAccountAndOpensMain() {
        server.addUser("alice@example.com", "secret");
        fillManualSettings("alice@example.com", "secret");
        click(R.id.btn_sign_in);

        Intent next = waitForNextActivity();
        assertEquals("com.obmevik.emailavn.ui.main.MainActivity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_START_FROM_SIGNING_IN", false));
        Account current = AccountRepository.getCurrentAccount();
        assertEquals("alice@example.com", current.getAccountEmail());
        assertEquals(5, current.getAccountType());
        assertEquals(server.imapPort(), current.getImapPort());
    }

    @Test
    public void withSmtpSecurityNoneAMailGoesOutOnThePlainPort() {
        server.addUser("alice@example.com", "secret");
        GreenMailUser bob = server.addUser("bob@example.com", "secret");
        fillManualSettings("alice@example.com", "secret");
        click(R.id.btn_sign_in);
        waitForNextActivity();
        TestWorkManager.start(RuntimeEnvironment.getApplication(), false);
        try {
            ComposeMailActivity compose = Robolectric.buildActivity(ComposeMailActivity.class).setup().get();
            compose.itemTo.addContact(new Contact("bob@example.com"));
            idle();
            shadowOf(compose).clickMenuItem(R.id.action_send);
            waitFor(() -> compose.getString(R.string.str_sent_email_success).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, server.folder(bob, "INBOX").getMessageCount());
        } finally {
            TestWorkManager.stop(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void wrongPasswordShowsTheErrorAndSignsNobodyIn() {
        server.addUser("alice@example.com", "secret");
        fillManualSettings("alice@example.com", "wrong");
        click(R.id.btn_sign_in);

        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The server's refusal is what the screen shows.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("LOGIN failed"));
        assertEquals(8, activity.binding.signingInView.getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(AccountRepository.getCurrentAccount().getAccountEmail());
    }

    /** What the forms check before any server is asked. */
    @Test
    public void formsRefuseMalformedInput() {
        start();
        click(R.id.btn_login_other_account);
        type(R.id.edt_email, "alice@");
        type(R.id.edt_password, "secret");
        click(R.id.btn_sign_in);
        assertEquals(activity.getString(R.string.str_email_incorrect), error(R.id.input_email));
        assertNull(error(R.id.input_password));

        type(R.id.edt_email, "alice@example.com");
        type(R.id.edt_password, "");
        click(R.id.btn_sign_in);
        assertNull(error(R.id.input_email));
        assertEquals(activity.getString(R.string.str_enter_your_password_hint), error(R.id.input_password));

        activity.onBackPressed();
        idle();
        click(R.id.btn_login_icloud);
        // The iCloud domain is added to a bare name; the app password must read xxxx-xxxx-xxxx-xxxx.
        type(R.id.edt_email, "bob");
        type(R.id.edt_password, "abcdefghijklmnop");
        click(R.id.btn_sign_in);
        assertNull(error(R.id.input_email));
        assertEquals(activity.getString(R.string.str_enter_valid_password), error(R.id.input_password));

        activity.onBackPressed();
        idle();
        click(R.id.btn_login_yahoo);
        type(R.id.edt_email, "");
        type(R.id.edt_password, "app-password");
        click(R.id.btn_sign_in);
        assertEquals(activity.getString(R.string.str_enter_your_email_hint), error(R.id.input_email));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void microsoftSignInWhoseMailboxCannotBeReachedShowsTheErrorAndSignsNobodyIn() {
        // Like Outlook's here, the mailbox's server can't be reached: example.test names none.
        PublicClientApplication.signInAs("carol@example.test", new HashMap<>());
        start();
        click(R.id.btn_login_microsoft);

        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The log-in was tried with the account's token: it is the server that can't be reached.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Couldn't connect to host"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(AccountRepository.getCurrentAccount().getAccountEmail());
    }

    private void fillManualSettings(String email, String password) {
        start();
        click(R.id.btn_login_other_account);
        type(R.id.edt_email, email);
        type(R.id.edt_password, password);
        click(R.id.btn_setup_imap);
        type(R.id.et_imap_service, MailServerRule.HOST);
        type(R.id.et_imap_port, String.valueOf(server.imapPort()));
        type(R.id.et_imap_name, email);
        type(R.id.et_smtp_service, MailServerRule.HOST);
        type(R.id.et_smtp_port, String.valueOf(server.smtpPort()));
        type(R.id.et_smtp_name, email);
        chooseSecurity(R.id.imap_ssl, 0);
        chooseSecurity(R.id.smtp_ssl, 0);
    }

    private void start() {
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private CharSequence error(int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    /** Picks a choice of a security dropdown as a tap on it does. */
    private void chooseSecurity(int layoutId, int position) {
        AutoCompleteTextView field = (AutoCompleteTextView) ((TextInputLayout) activity.findViewById(layoutId)).getEditText();
        field.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent waitForNextActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main thread while the log-in works in the background, up to 20 seconds. */
    private void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
