package com.quaridor.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.emailonline.officemail.amoemail.R;
import com.quaridor.calendar.recurrencepicker.RecurrencePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The repeat picker turns the user's choices into the event's RRULE. */
@RunWith(RobolectricTestRunner.class)
public class RecurrencePickerTest {
    private final String[] rule = {"unset"};

    private View open(FragmentActivity activity) {
        RecurrencePickerDialog dialog = new RecurrencePickerDialog();
        dialog.setOnRecurrenceSetListener(r -> rule[0] = r);
        dialog.show(activity.getSupportFragmentManager(), "recurrence");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return dialog.getView();
    }

    @Test
    public void everyTwoWeeksForThreeEvents() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View view = open(activity);
        ((Spinner) view.findViewById(R.id.freqSpinner)).setSelection(2);
        ((EditText) view.findViewById(R.id.interval)).setText("2");
        ((Spinner) view.findViewById(R.id.endSpinner)).setSelection(2);
        ShadowLooper.idleMainLooper();
        ((EditText) view.findViewById(R.id.endCount)).setText("3");
        view.findViewById(R.id.done_button).performClick();
        assertEquals("FREQ=WEEKLY;INTERVAL=2;COUNT=3", rule[0]);
    }

    @Test
    public void doesNotRepeatGivesNoRule() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        open(activity).findViewById(R.id.done_button).performClick();
        assertNull(rule[0]);
    }
}
