package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.emailonline.officemail.amoemail.R;
import com.google.android.material.chip.ChipGroup;

/** Views of activity_event_detail. */
public final class EventDetailBinding {
    public final LinearLayout rootView;
    public final LinearLayout headerBackground;
    public final ImageButton closeButton;
    public final TextView editAction;
    public final TextView modifyAction;
    public final TextView calendarNameText;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView recurrenceText;
    public final LinearLayout organizerRow;
    public final TextView acceptButton;
    public final TextView maybeButton;
    public final TextView declineButton;
    public final LinearLayout locationRow;
    public final TextView locationText;
    public final LinearLayout meetingRow;
    public final TextView meetingTitle;
    public final TextView meetingLink;
    public final Button joinMeetingButton;
    public final LinearLayout guestsCard;
    public final LinearLayout guestList;
    public final TextView guestsCountText;
    public final TextView guestsSummaryText;
    public final LinearLayout fromCard;
    public final TextView emailGuestsButton;
    public final LinearLayout remindersCard;
    public final ChipGroup reminderChips;
    public final LinearLayout descriptionCard;
    public final TextView descriptionText;

    private EventDetailBinding(LinearLayout root) {
        rootView = root;
        headerBackground = root.findViewById(R.id.header_background);
        closeButton = root.findViewById(R.id.btn_close);
        editAction = root.findViewById(R.id.action_edit);
        modifyAction = root.findViewById(R.id.action_delete);
        calendarNameText = root.findViewById(R.id.tv_calendar_name);
        titleText = root.findViewById(R.id.tv_event_title);
        timeText = root.findViewById(R.id.tv_event_time);
        recurrenceText = root.findViewById(R.id.tv_recurrence);
        organizerRow = root.findViewById(R.id.organizer_row);
        acceptButton = root.findViewById(R.id.btn_response_accept);
        maybeButton = root.findViewById(R.id.btn_response_maybe);
        declineButton = root.findViewById(R.id.btn_response_decline);
        locationRow = root.findViewById(R.id.location_row);
        locationText = root.findViewById(R.id.tv_location_text);
        meetingRow = root.findViewById(R.id.meeting_row);
        meetingTitle = root.findViewById(R.id.tv_meeting_title);
        meetingLink = root.findViewById(R.id.tv_meeting_link);
        joinMeetingButton = root.findViewById(R.id.btn_join_meeting);
        guestsCard = root.findViewById(R.id.guests_card);
        guestList = root.findViewById(R.id.guest_list);
        guestsCountText = root.findViewById(R.id.tv_guests_count);
        guestsSummaryText = root.findViewById(R.id.tv_guests_summary);
        fromCard = root.findViewById(R.id.from_card);
        emailGuestsButton = root.findViewById(R.id.btn_email_guests);
        remindersCard = root.findViewById(R.id.reminders_card);
        reminderChips = root.findViewById(R.id.reminder_chips);
        descriptionCard = root.findViewById(R.id.description_card);
        descriptionText = root.findViewById(R.id.tv_description);
    }

    public static EventDetailBinding inflate(LayoutInflater inflater) {
        return new EventDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_event_detail, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
