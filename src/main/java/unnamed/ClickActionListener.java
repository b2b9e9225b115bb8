/*
 * Routes clicks for several screens through one listener class: the constructor pairs a target
 * object with an action type, and onClick casts the target to the class that action expects. Types
 * 0 to 5 open a date picker, dismiss a dialog, show a reminder chooser, open the push-link screen,
 * refresh navigation and open the calendar, or toggle password visibility. Any other type finishes
 * the remove-ads screen. A target whose class does not match its action type fails with
 * ClassCastException only when clicked.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.EventDetailActivity;
import com.obmevik.emailavn.ui.customview.MainNavigationView;
import com.obmevik.emailavn.ui.iap.RemoveAdsActivity;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.ui.push.PushLinkActivity;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * This value picks the branch in onClick, and the runtime class of target must match that
     * branch.
     */
    public final int actionType;
    public final Object target;

    public ClickActionListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    // The action type selects which kind of target this listener was created for.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.actionType;
        Object source = this.target;
        switch (type) {
            case 0:
                CalendarHomeActivity calendarHomeActivity = (CalendarHomeActivity) source;
                // The dialog opens on the selected day: get(1), get(2) and get(5) are
                // Calendar.YEAR, MONTH and DAY_OF_MONTH, and MONTH is zero-based just as
                // DatePickerDialog expects.
                Calendar forDate = CalendarDates.forDate(calendarHomeActivity.selectedDay);
                new DatePickerDialog(calendarHomeActivity, new DatePickerListener(calendarHomeActivity), forDate.get(1), forDate.get(2), forDate.get(5)).show();
                return;
            case 1:
                ((AlertDialog) source).dismiss();
                return;
            case 2:
                EventDetailActivity eventDetailActivity = (EventDetailActivity) source;
                // One array supplies both the labels and ReminderSelectionListener, so the item
                // index picked in the dialog maps to the value at that index; the loop bound of 8
                // matches the array length.
                int[] reminderValues = {0, 5, 10, 15, 30, 60, 1440, 10080};
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(eventDetailActivity);
                alertDialogBuilder.setTitle(R.string.cal_add_reminder);
                ArrayList arrayList = new ArrayList(8);
                for (int index = 0; index < 8; index++) {
                    arrayList.add(eventDetailActivity.formatReminder(reminderValues[index]));
                }
                // toArray with a String[] gives an array whose element type is String, and that
                // array is usable as CharSequence[] because arrays are covariant.
                CharSequence[] labels = (CharSequence[]) arrayList.toArray(new String[0]);
                ReminderSelectionListener reminderSelectionListener = new ReminderSelectionListener(eventDetailActivity, reminderValues);
                alertDialogBuilder.setItems(labels, reminderSelectionListener);
                alertDialogBuilder.show();
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) source;
                MainActivity.logPushInviteAction("click");
                // The extra tags the entry source as the banner; checkNotNull throws if putExtra
                // returned null.
                Intent intent = new Intent(mainActivity, (Class<?>) PushLinkActivity.class).putExtra("extra_entry_source", "banner");
                Intrinsics.checkNotNull(intent, "putExtra(...)");
                mainActivity.startActivity(intent);
                return;
            case 4:
                MainNavigationView mainNavigationView = (MainNavigationView) source;
                int count = MainNavigationView.defaultCount;
                // Runs the delayed navigation refresh on an IO scope.
                Logger.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new NavigationRefresher(300L, mainNavigationView, null), 3);
                mainNavigationView.getMainActivity().openCalendar("drawer");
                return;
            case 5:
                PasswordFieldHolder passwordFieldHolder = (PasswordFieldHolder) source;
                TextView textView = passwordFieldHolder.editText;
                if (textView != null) {
                    // The cursor position is saved before the transformation changes and restored
                    // afterwards, because changing the transformation method can reset the
                    // selection; a negative value means no selection and is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordFieldHolder.editText;
                    // A masked field switches to plain text and any other field gets the mask, so
                    // each click toggles visibility.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordFieldHolder.editText.setTransformationMethod(null);
                    } else {
                        passwordFieldHolder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordFieldHolder.editText.setSelection(selectionEnd);
                    }
                    passwordFieldHolder.refreshState();
                    return;
                }
                return;
            default:
                // Every action type outside 0 to 5 ends up here.
                RemoveAdsActivity removeAdsActivity = (RemoveAdsActivity) source;
                int flag = RemoveAdsActivity.DEFAULT_FLAG;
                removeAdsActivity.finish();
                return;
        }
    }
}
