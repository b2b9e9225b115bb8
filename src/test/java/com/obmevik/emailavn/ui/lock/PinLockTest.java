package com.obmevik.emailavn.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.ui.lock.setup.BaseSetupPinCodeFragment;
import com.obmevik.emailavn.ui.lock.setup.SetupPinCodeActivity;
import com.obmevik.emailavn.ui.lock.unlock.UnlockAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import core.common.app.utils.SignInConfigStore;

/** The PIN lock: a PIN is set in two steps (a mismatch is refused), then only that PIN unlocks. */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types pin on the PIN step now on top and presses OK. */
    private static void submit(SetupPinCodeActivity activity, String pin) {
        idle();
        BaseSetupPinCodeFragment step = (BaseSetupPinCodeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        step.edtPassword.setText(pin);
        step.tvOk.performClick();
        idle();
    }

    @Test
    public void aPinIsSetUpThenOnlyThatPinUnlocks() {
        SetupPinCodeActivity setup = Robolectric.buildActivity(SetupPinCodeActivity.class).setup().get();
        submit(setup, "2468");
        submit(setup, "1357");
        assertEquals(setup.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(setup.isFinishing());
        submit(setup, "2468");
        assertTrue(setup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
        assertEquals("2468", SignInConfigStore.getPassword());

        UnlockAppActivity unlock = Robolectric.buildActivity(UnlockAppActivity.class).setup().get();
        idle();
        EditText password = unlock.findViewById(R.id.edt_password);
        password.setText("1111");
        unlock.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.tv_foget_pass).getVisibility());
        assertFalse(unlock.isFinishing());
        password.setText("2468");
        assertTrue(unlock.isFinishing());
    }
}
