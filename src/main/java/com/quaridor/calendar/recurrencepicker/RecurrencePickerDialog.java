package com.quaridor.calendar.recurrencepicker;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.RecurrenceFrequencyAdapter;

/** Picks how an event repeats (frequency, interval, and until a date or for a count) and hands back its RRULE. */
public class RecurrencePickerDialog extends DialogFragment {
    /** Told the chosen rule, or null for "does not repeat". */
    public interface OnRecurrenceSetListener {
        void onRecurrenceSet(String rrule);
    }

    /** The rule being edited. endType: 0 forever, 1 until endDate, 2 endCount times. */
    public static final class Model {
        public int freq;
        public int interval = 1;
        public int endType;
        public int endCount = 5;
        public long endDate;
    }

    private static final String[] FREQS = {null, "DAILY", "WEEKLY", "MONTHLY", "YEARLY"};

    public final Model model = new Model();
    public Resources resources;
    public Spinner endSpinner;
    public TextView endCountSuffixView;
    public String endCountLabel;
    public String endDateLabel;
    public boolean endCountSuffixHidden;
    public OnRecurrenceSetListener listener;
    private Spinner freqSpinner;
    private EditText intervalInput;
    private EditText countInput;
    private Button dateButton;

    public final void setOnRecurrenceSetListener(OnRecurrenceSetListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        resources = getResources();
        View view = inflater.inflate(R.layout.recurrencepicker, container, false);
        freqSpinner = view.findViewById(R.id.freqSpinner);
        intervalInput = view.findViewById(R.id.interval);
        endSpinner = view.findViewById(R.id.endSpinner);
        countInput = view.findViewById(R.id.endCount);
        endCountSuffixView = view.findViewById(R.id.postEndCount);
        dateButton = view.findViewById(R.id.endDate);
        endDateLabel = resources.getString(R.string.recurrence_end_date_label);
        endCountLabel = resources.getString(R.string.recurrence_end_count_label);

        freqSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item,
                resources.getStringArray(R.array.recurrence_freq)));
        ArrayList<CharSequence> ends = new ArrayList<>(Arrays.asList(
                resources.getString(R.string.recurrence_end_continously), endDateLabel, endCountLabel));
        endSpinner.setAdapter(new RecurrenceFrequencyAdapter(this, requireActivity(), ends));
        endSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                model.endType = position;
                countInput.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                endCountSuffixView.setVisibility(position == 2 && !endCountSuffixHidden ? View.VISIBLE : View.GONE);
                dateButton.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Calendar until = Calendar.getInstance();
        until.add(Calendar.MONTH, 1);
        model.endDate = until.getTimeInMillis();
        showEndDate();
        dateButton.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(model.endDate);
            new DatePickerDialog(requireContext(), (picker, y, m, d) -> {
                c.set(y, m, d);
                model.endDate = c.getTimeInMillis();
                showEndDate();
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
        view.findViewById(R.id.done_button).setOnClickListener(v -> {
            if (listener != null) listener.onRecurrenceSet(buildRule());
            dismiss();
        });
        return view;
    }

    private void showEndDate() {
        dateButton.setText(DateUtils.formatDateTime(requireContext(), model.endDate, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));
    }

    private static int number(EditText input, int fallback) {
        try {
            return Math.max(1, Integer.parseInt(input.getText().toString().trim()));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** FREQ, then INTERVAL above 1, then COUNT or UNTIL (the end of the chosen day, in UTC). */
    public final String buildRule() {
        model.freq = freqSpinner.getSelectedItemPosition();
        if (model.freq <= 0) return null;
        model.interval = number(intervalInput, 1);
        StringBuilder rule = new StringBuilder("FREQ=").append(FREQS[model.freq]);
        if (model.interval > 1) rule.append(";INTERVAL=").append(model.interval);
        if (model.endType == 2) {
            model.endCount = number(countInput, model.endCount);
            rule.append(";COUNT=").append(model.endCount);
        } else if (model.endType == 1) {
            Calendar local = Calendar.getInstance();
            local.setTimeInMillis(model.endDate);
            rule.append(String.format(Locale.ROOT, ";UNTIL=%04d%02d%02dT235959Z", local.get(Calendar.YEAR),
                    local.get(Calendar.MONTH) + 1, local.get(Calendar.DAY_OF_MONTH)));
        }
        return rule.toString();
    }
}
