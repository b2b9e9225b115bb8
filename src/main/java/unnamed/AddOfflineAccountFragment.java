package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.emailonline.officemail.amoemail.R;
import com.google.android.material.textfield.TextInputLayout;

/** Asks the name of a new calendar kept only on the device; ClickAction (kind 1) creates it. */
public final class AddOfflineAccountFragment extends DialogFragment {
    public EditText nameEditText;
    public TextInputLayout nameEditTextLayout;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        nameEditTextLayout = new TextInputLayout(requireContext());
        nameEditText = new EditText(requireContext());
        nameEditText.setHint(R.string.preferences_calendar_display_name);
        nameEditTextLayout.addView(nameEditText, new LinearLayout.LayoutParams(-1, -2));
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        nameEditTextLayout.setPadding(pad, pad / 2, pad, 0);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.preferences_list_add_offline)
                .setView(nameEditTextLayout)
                .setPositiveButton(R.string.cal_save, null)
                .setNegativeButton(R.string.cal_cancel, null)
                .create();
        // The button is wired after showing so that a refused (empty) name keeps the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickAction(this, 1)));
        return dialog;
    }
}
