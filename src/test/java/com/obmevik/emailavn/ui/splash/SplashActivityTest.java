package com.obmevik.emailavn.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.AccountRepository;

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
        assertEquals("com.obmevik.emailavn.ui.signin.SignInActivity", next.getComponent().getClassName());
        assertEquals("sign_in", next.getAction());
    }

    @Test
    public void withTheCurrentAccountTheSplashOpensTheMainScreen() throws Exception {
        Account account = new Account();
        account.setAccountEmail("reader@example.com");
        Executors.newSingleThreadExecutor().submit(() -> AccountRepository.saveAccount(account)).get();

        Intent next = screenAfterSplash();
        assertEquals("com.obmevik.emailavn.ui.main.MainActivity", next.getComponent().getClassName());
        assertEquals("action_main", next.getAction());
    }
}
