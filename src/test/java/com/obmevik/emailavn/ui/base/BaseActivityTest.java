package com.obmevik.emailavn.ui.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.TypedValue;

import org.robolectric.RuntimeEnvironment;

import com.emailonline.officemail.amoemail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity {
    }

    private static int primaryColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void appliesTheThemeChosenOnTheChangeThemeScreen() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Preference", Context.MODE_PRIVATE).edit().putInt("KEY_SELECTED_THEME_ID", 3).commit();
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals(app.getColor(R.color.theme3), primaryColor(screen));
    }
}
