package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.emailonline.officemail.amoemail.R;

/** Views of sheet_new_event: the event form of the new-event sheet and of the event editor. */
public final class NewEventBinding {
    public final View rootView;
    public final TextView closeButton;
    public final Button saveButton;
    public final EditText titleInput;
    public final CompoundButton allDaySwitch;
    public final TextView startDate;
    public final TextView startTime;
    public final TextView endDate;
    public final TextView endTime;
    public final TextView repeatText;
    public final Spinner reminderSpinner;
    public final TextView calendarText;
    public final EditText locationInput;
    public final EditText guestsInput;
    public final EditText descriptionInput;
    public final TextView moreButton;

    private NewEventBinding(View root) {
        rootView = root;
        closeButton = root.findViewById(R.id.btn_close);
        saveButton = root.findViewById(R.id.btn_save);
        titleInput = root.findViewById(R.id.et_title);
        allDaySwitch = root.findViewById(R.id.switch_all_day);
        startDate = root.findViewById(R.id.tv_start_date);
        startTime = root.findViewById(R.id.tv_start_time);
        endDate = root.findViewById(R.id.tv_end_date);
        endTime = root.findViewById(R.id.tv_end_time);
        repeatText = root.findViewById(R.id.tv_repeat);
        reminderSpinner = root.findViewById(R.id.spinner_reminder);
        calendarText = root.findViewById(R.id.tv_calendar);
        locationInput = root.findViewById(R.id.et_location);
        guestsInput = root.findViewById(R.id.et_guests);
        descriptionInput = root.findViewById(R.id.et_description);
        moreButton = root.findViewById(R.id.btn_more_options);
    }

    public static NewEventBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new NewEventBinding(inflater.inflate(R.layout.sheet_new_event, parent, false));
    }

    public View getRoot() {
        return rootView;
    }
}
