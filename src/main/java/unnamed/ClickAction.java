/*
 * Routes one View click to a behaviour chosen by the integer kind fixed at construction, so a
 * single listener class can serve several screens. The untyped target is cast to the type each
 * kind expects, so a mismatched pair fails with ClassCastException only when the click happens.
 * Kinds 0, 2 and 3 act on an activity directly, 1 checks a name field before creating a local
 * calendar, 5 opens a chooser dialog, 6 opens the account detail screen, and any other value goes
 * to the default branch.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.EventDetailActivity;
import com.obmevik.emailavn.ui.account.AccountDetailActivity;
import com.obmevik.emailavn.ui.setting.SettingActivity;
import com.bytedance.sdk.openadsdk.common.tpx;
import com.emailonline.officemail.amoemail.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClickAction implements View.OnClickListener {
    /**
     * Its runtime type must match what onClick casts it to for the given kind.
     */
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AccountDetailActivity accountDetailActivity = (AccountDetailActivity) target;
                accountDetailActivity.finish();
                return;
            }
            case 1: {
                AddOfflineAccountFragment fragment = (AddOfflineAccountFragment) target;
                // The resource string is passed as the first argument to createLocalCalendar and
                // the typed text as the second, so typing "Work" sends (offline_account_name text,
                // "Work").
                String defaultName = fragment.getString(R.string.offline_account_name);
                Intrinsics.checkNotNullExpressionValue(defaultName, "getString(...)");
                EditText editText = fragment.nameEditText;
                // These are Kotlin lateinit checks: an unset field throws
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached but satisfies Java flow analysis.
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nameEditText");
                    throw null;
                }
                String inputName = editText.getText().toString();
                // Only a zero-length string is rejected, so " " passes; on rejection the error
                // shows under the field and the fragment stays open.
                if (inputName.length() == 0) {
                    TextInputLayout textInputLayout = fragment.nameEditTextLayout;
                    if (textInputLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nameEditTextLayout");
                        throw null;
                    }
                    textInputLayout.setError(fragment.getString(R.string.preferences_list_add_offline_error_empty));
                    return;
                }
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached; the repository is built from the Application rather than the fragment.
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                new CalendarRepository(application).createLocalCalendar(defaultName, inputName);
                // The sheet closes only after createLocalCalendar returns, so an exception there
                // leaves it open.
                fragment.dismiss();
                return;
            }
            case 2: {
                CalendarHomeActivity homeActivity = (CalendarHomeActivity) target;
                // Navigates again to the page that is already current, with null as the second
                // argument.
                homeActivity.navigateTo(homeActivity.currentPage, null);
                return;
            }
            case 3: {
                EventDetailActivity eventDetailActivity = (EventDetailActivity) target;
                eventDetailActivity.handleAction(2);
                return;
            }
            case 5: {
                NewEventSheet sheet = (NewEventSheet) target;
                // With no pending options the click does nothing; otherwise each CalendarOption
                // label becomes one dialog row in list order.
                if (!((List) sheet.pending).isEmpty()) {
                    Context ctx = sheet.requireContext();
                    androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(ctx);
                    Iterable source = (Iterable) sheet.pending;
                    // Kotlin returns the real size for a Collection and 10 otherwise; it is used
                    // only as the ArrayList's starting capacity.
                    int count = CollectionsKt.collectionSizeOrDefault(source, 10);
                    ArrayList collected = new ArrayList(count);
                    for (Object item : source) {
                        collected.add(((CalendarOption) item).label);
                    }
                    CharSequence[] items = (String[]) collected.toArray(new String[0]);
                    // setItems reports the tapped row index, which lines up with the index in
                    // pending because labels were copied in the same order.
                    SheetItemClickListener cb = new SheetItemClickListener(sheet);
                    dialog.setItems(items, cb);
                    dialog.show();
                    return;
                }
                return;
            }
            case 6: {
                SettingActivity settingActivity = (SettingActivity) target;
                Context ctx = (Context) settingActivity;
                // The activity itself is the context that starts AccountDetailActivity.
                Intrinsics.checkNotNullParameter(ctx, "context");
                Intent intent = new Intent(ctx, AccountDetailActivity.class);
                ctx.startActivity(intent);
                return;
            }
            default: {
                // Any kind not handled above, 4 included, arrives here and needs target to be a
                // tpx.
                tpx.b((tpx) target, v);
                return;
            }
        }
    }
}
