package com.obmevik.emailavn.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.ui.signin.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The intro: next pages through the five pages, the last one offers Get started, which opens the sign-in. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void nextPagesToGetStartedWhichOpensSignIn() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        TextView next = intro.findViewById(R.id.view_next_intro);
        for (int page = 1; page < 5; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(intro.getString(R.string.get_started), next.getText().toString());
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.tv_skip_intro).getVisibility());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
