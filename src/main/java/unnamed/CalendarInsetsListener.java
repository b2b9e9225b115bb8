package unnamed;

import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.quaridor.calendar.host.CalendarBaseActivity;

/** Pads a calendar screen's content by the system bars (moved here from MultiCallbackAdapter, where R8 had merged it). */
public final class CalendarInsetsListener implements OnApplyWindowInsetsListener {
    public final Object host;

    public CalendarInsetsListener(Object object) {
        this.host = object;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CalendarBaseActivity calendarBaseActivity = (CalendarBaseActivity) this.host;
        TypedValue typedValue = new TypedValue();
        // The background always takes the theme's colorPrimaryDark, whether or not padding is
        // applied.
        calendarBaseActivity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, typedValue, true);
        view.setBackgroundColor(typedValue.data);
        // Padding comes from the insets only when the activity is enabled. The insets are returned
        // as given either way.
        if (calendarBaseActivity.isEnabled()) {
            Insets insetUtils = insets.getInsets(519);
            view.setPadding(insetUtils.left, insetUtils.top, insetUtils.right, insetUtils.bottom);
        }
        return insets;
    }
}
