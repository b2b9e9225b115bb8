package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import com.emailonline.officemail.amoemail.R;

/**
 * The calendar colour preference's click (moved whole out of CallbackAdapter2): opens the colour
 * picker for the calendar of the settings screen, once.
 */
public final class CalendarColorPickerClick implements PreferenceClickCallback {
    public final Object target;

    public CalendarColorPickerClick(Object obj) {
        this.target = obj;
    }

    @Override
    public void onPreferenceClicked(Preference preference) {
        CalendarSettingsFragment fragment = (CalendarSettingsFragment) this.target;
        if (fragment.getParentFragmentManager().findFragmentByTag("CalendarColorPickerDialog") != null) {
            return;
        }
        Context context = fragment.getContext();
        ColorTable colorTable = ColorResolver.colorTable;
        boolean isTablet = context.getResources().getBoolean(R.bool.tablet_config);
        long color = fragment.calendarColor;
        ColorSelectedCallback callback = new ColorSelectedCallback(fragment, 4);
        ColorPickerDialog dialog = new ColorPickerDialog();
        int size = isTablet ? 1 : 2;
        Bundle bundle = new Bundle();
        bundle.putInt("title_id", R.string.calendar_color_picker_dialog_title);
        bundle.putInt("columns", 4);
        bundle.putInt("size", size);
        dialog.setArguments(bundle);
        if (color != dialog.selectedColor) {
            dialog.selectedColor = color;
            dialog.refreshPalette();
        }
        dialog.listener = callback;
        dialog.show(fragment.getParentFragmentManager(), "CalendarColorPickerDialog");
    }
}
