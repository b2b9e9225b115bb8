package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.emailonline.officemail.amoemail.R;

/** Views of activity_calendar_settings: the top bar (delegate) and the content (state) with the calendar list. */
public final class SettingsBinding {
    public final LinearLayout rootView;
    public final FrameLayout delegate;
    public final FrameLayout state;
    public final ImageButton backButton;
    public final ListView calendarList;
    public final android.widget.TextView addOfflineButton;

    private SettingsBinding(LinearLayout root) {
        rootView = root;
        delegate = root.findViewById(R.id.settings_top);
        state = root.findViewById(R.id.settings_content);
        backButton = root.findViewById(R.id.btn_back);
        calendarList = root.findViewById(R.id.calendar_list);
        addOfflineButton = root.findViewById(R.id.btn_add_offline);
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return new SettingsBinding((LinearLayout) inflater.inflate(R.layout.activity_calendar_settings, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
