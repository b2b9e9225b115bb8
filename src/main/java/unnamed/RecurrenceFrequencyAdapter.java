/*
 * Spinner adapter for a recurrence picker's end choice. Dropdown rows show each label as given.
 * The selected view for positions 1 and 2 splits the localized end-date format and end-count
 * plural around their placeholders. The spinner shows only the text before the placeholder, while
 * the dialog's suffix view holds what follows a count. A placeholder that is missing or first
 * falls back to the dialog's plain labels.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TableLayout;
import android.widget.TextView;

import com.quaridor.calendar.recurrencepicker.RecurrencePickerDialog;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

public final class RecurrenceFrequencyAdapter extends ArrayAdapter {
    public final RecurrencePickerDialog dialog;
    public final LayoutInflater inflater;
    public final ArrayList items;
    public final int itemLayout;
    public final int endLayout;
    public final String endDateFormat;
    /**
     * Decided once in the constructor from the localized strings; true means the spinner shows the
     * dialog's fixed labels instead of split text.
     */
    public boolean useSimpleLabels;

    public RecurrenceFrequencyAdapter(RecurrencePickerDialog recurrencePickerDialog, Activity activity, ArrayList arrayList) {
        super(activity, R.layout.recurrencepicker_freq_item, arrayList);
        this.useSimpleLabels = false;
        this.dialog = recurrencePickerDialog;
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        this.itemLayout = R.layout.recurrencepicker_freq_item;
        this.endLayout = R.layout.recurrencepicker_end_text;
        this.items = arrayList;
        this.endDateFormat = recurrencePickerDialog.getResources().getString(R.string.recurrence_end_date);
        // Split text is used only when %s in the end-date format and %d in the singular end-count
        // plural both sit after index 0; a placeholder at index 0 or missing leaves no leading
        // text to show.
        if (this.endDateFormat.indexOf("%s") > 0) {
            String quantityString = recurrencePickerDialog.getResources().getQuantityString(R.plurals.recurrence_end_count, 1);
            if (quantityString.indexOf("%d") <= 0) {
                this.useSimpleLabels = true;
            } else {
                this.useSimpleLabels = false;
            }
        } else {
            this.useSimpleLabels = true;
        }
        // With simple labels the end spinner gets width 0, WRAP_CONTENT height and weight 1, so it
        // takes its share of the table row.
        if (this.useSimpleLabels) {
            recurrencePickerDialog.endSpinner.setLayoutParams(new TableLayout.LayoutParams(0, -2, 1.0f));
        }
    }

    @Override // android.widget.ArrayAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused; a new one is inflated only when none is given.
        if (view == null) {
            view = this.inflater.inflate(this.itemLayout, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.spinner_item)).setText((CharSequence) this.items.get(i));
        return view;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.endLayout, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.spinner_item);
        // Position 0 always shows its label unchanged.
        if (i == 0) {
            textView.setText((CharSequence) this.items.get(0));
            return view;
        }
        boolean z = this.useSimpleLabels;
        RecurrencePickerDialog recurrencePickerDialog = this.dialog;
        if (i != 1) {
            if (i != 2) {
                return null;
            }
            // The plural form is picked by the model's current end count, so the split follows
            // that count's wording.
            String quantityString = recurrencePickerDialog.resources.getQuantityString(R.plurals.recurrence_end_count, recurrencePickerDialog.model.endCount);
            int iIndexOf = quantityString.indexOf("%d");
            // Without %d, the text is left as it was and the view is returned at the end.
            if (iIndexOf != -1) {
                // Simple labels show the dialog's count label, hide the suffix view, and record
                // that it was hidden.
                if (z) {
                    textView.setText(recurrencePickerDialog.endCountLabel);
                    recurrencePickerDialog.endCountSuffixView.setVisibility(View.GONE);
                    recurrencePickerDialog.endCountSuffixHidden = true;
                    return view;
                }
                // Example: for "for %d events" with %d at index 4, the suffix is the text from
                // index 6, trimmed to "events". The spinner text is the text before index 3, the
                // space before %d, which is "for".
                if (iIndexOf != 0) {
                    TextView textView2 = recurrencePickerDialog.endCountSuffixView;
                    String strSubstring = quantityString.substring(iIndexOf + 2, quantityString.length());
                    textView2.setText(strSubstring.trim());
                    // The suffix is shown only when the model's endType is 2; otherwise its
                    // visibility is left unchanged.
                    if (recurrencePickerDialog.model.endType == 2) {
                        recurrencePickerDialog.endCountSuffixView.setVisibility(View.VISIBLE);
                    }
                    int i2 = iIndexOf - 1;
                    if (quantityString.charAt(i2) != ' ') {
                        i2 = iIndexOf;
                    }
                    textView.setText(quantityString.substring(0, i2).trim());
                    return view;
                }
                // %d at index 0 leaves no leading text, so it falls back exactly like simple
                // labels.
                textView.setText(recurrencePickerDialog.endCountLabel);
                recurrencePickerDialog.endCountSuffixView.setVisibility(View.GONE);
                recurrencePickerDialog.endCountSuffixHidden = true;
                return view;
            }
        } else {
            // The end-date format is split the same way: the spinner shows the trimmed text before
            // %s, or the dialog's date label when labels are simple or %s is first.
            int iIndexOf2 = this.endDateFormat.indexOf("%s");
            if (iIndexOf2 != -1) {
                if (z) {
                    textView.setText(recurrencePickerDialog.endDateLabel);
                } else if (iIndexOf2 != 0) {
                    String str = this.endDateFormat;
                    textView.setText(str.substring(0, iIndexOf2).trim());
                } else {
                    textView.setText(recurrencePickerDialog.endDateLabel);
                }
                return view;
            }
        }
        return view;
    }
}
