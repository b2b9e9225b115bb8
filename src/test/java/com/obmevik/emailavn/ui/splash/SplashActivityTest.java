package com.obmevik.emailavn.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.TestWorkManager;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.ui.signin.SignInActivity;

import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the app's launcher screen and returns the screen it opens when the splash ends. */
    private static Intent screenAfterSplash() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = null;
        for (int second = 0; second < 40 && next == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(250);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void withoutAnAccountTheSplashOpensSignIn() throws Exception {
        Intent next = screenAfterSplash();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sign_in", next.getAction());
        // The intent opens the sign-in screen with its provider picker.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.btn_login_microsoft).getVisibility());
    }

    @Test
    public void withTheCurrentAccountTheSplashOpensTheMainScreen() throws Exception {
        Account account = new Account();
        account.setAccountEmail("reader@example.com");
        // A signed-in account knows its inbox (the log-in loads the folders).
        account.setFolderNameInbox("INBOX");
        Executors.newSingleThreadExecutor().submit(() -> AccountRepository.saveAccount(account)).get();

        Intent next = screenAfterSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("action_main", next.getAction());
        // The intent opens the main screen, which stays open for the saved account (it schedules
        // the sync with WorkManager).
        TestWorkManager.start(RuntimeEnvironment.getApplication(), false);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(main.isFinishing());
        } finally {
            TestWorkManager.stop(RuntimeEnvironment.getApplication());
        }
    }
}
