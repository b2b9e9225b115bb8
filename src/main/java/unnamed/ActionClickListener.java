/*
 * Dispatches a view click to one of several actions, chosen by the kind passed at construction;
 * target holds the object that action works on. Each case casts target to the type its action
 * expects, so kind and target must be built as a matching pair. A mismatch fails with a
 * ClassCastException only when the view is clicked. The actions include running a callback,
 * collapsing an agenda card, closing or backing out of screens, mailing an event's guests and
 * opening the app's notification settings.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quaridor.calendar.AgendaCardView;
import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.CalendarSearchActivity;
import com.quaridor.calendar.home.EventDetailActivity;
import com.obmevik.emailavn.ui.account.AccountDetailActivity;
import com.obmevik.emailavn.ui.compose.ComposeFromOtherAppActivity;
import com.obmevik.emailavn.ui.setting.ChangeSignatureActivity;
import com.obmevik.emailavn.ui.setting.notificationsetting.NotificationActivity;
import com.bytedance.sdk.openadsdk.common.tpx;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value with no case of its own falls to the default
     * branch.
     */
    public final int kind;
    /**
     * Receiver of the chosen action; the type it must have depends on kind, and it is held for the
     * listener's whole lifetime.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Kind 0 hands the clicked view itself to the callback.
                CallbackAdapter multiActionCallback = (CallbackAdapter) obj;
                int accountFlag = AccountDetailActivity.DEFAULT_FLAG;
                multiActionCallback.invoke(view);
                return;
            case 1:
                // Kind 1 collapses the agenda card held as target.
                AgendaCardView.collapseAgenda((AgendaCardView) obj);
                return;
            case 2:
                // Kinds 2 and 3 close the calendar home or search screen outright; kinds 4 and 6
                // go through onBackPressed instead, so those screens' own back handling runs.
                int homeFlag = CalendarHomeActivity.DEFAULT_FLAG;
                ((CalendarHomeActivity) obj).finish();
                return;
            case 3:
                int searchFlag = CalendarSearchActivity.NO_FLAGS;
                ((CalendarSearchActivity) obj).finish();
                return;
            case 4:
                int signatureFlag = ChangeSignatureActivity.DEFAULT_FLAG;
                ((ChangeSignatureActivity) obj).onBackPressed();
                return;
            case 5:
                EventDetailActivity eventDetailActivity = (EventDetailActivity) obj;
                CalendarEventDetail currentEvent = eventDetailActivity.eventDetail;
                // With no event loaded, the click does nothing.
                if (currentEvent != null) {
                    String eventTitle = currentEvent.title;
                    Iterable allGuests = currentEvent.guests;
                    ArrayList guestEmails = new ArrayList<>();
                    // Collects every guest email in guest order.
                    for (EventGuest guest : (Iterable<EventGuest>) allGuests) {
                        guestEmails.add(guest.email);
                    }
                    ArrayList filteredEmails = new ArrayList<>();
                    int size = guestEmails.size();
                    int index = 0;
                    while (index < size) {
                        Object emailObject = guestEmails.get(index);
                        index++;
                        // Drops the event owner's own address, compared ignoring case, so the
                        // owner is never a recipient.
                        if (!StringsKt.equals((String) emailObject, currentEvent.ownerAccount, true)) {
                            filteredEmails.add(emailObject);
                        }
                    }
                    // distinct keeps first occurrences in order but compares case-sensitively, so
                    // two spellings of one address that differ only in case both remain.
                    List uniqueFilteredEmails = CollectionsKt.distinct(filteredEmails);
                    // If the owner was the only guest, the list is empty and no compose screen
                    // opens.
                    if (!uniqueFilteredEmails.isEmpty()) {
                        Uri emailUri = Uri.parse("mailto:" + String.join(",", uniqueFilteredEmails) + "?subject=" + Uri.encode(eventTitle == null ? "" : eventTitle));
                        // Reading the lateinit host before it is set throws
                        // UninitializedPropertyAccessException, so this action works only after
                        // host has been initialized.
                        if (BaseSized.host == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("host");
                            throw null;
                        }
                        Intrinsics.checkNotNull(emailUri);
                        // setClass makes the SENDTO intent explicit, so it goes to the app's own
                        // compose screen rather than to a chooser of mail apps.
                        Intent uriIntent = new Intent("android.intent.action.SENDTO", emailUri).setClass(eventDetailActivity, ComposeFromOtherAppActivity.class);
                        Intrinsics.checkNotNullExpressionValue(uriIntent, "setClass(...)");
                        // The subject travels twice, in the mailto query and as EXTRA_SUBJECT; the
                        // extra carries the raw title, which may be null.
                        eventDetailActivity.startActivity(uriIntent.putExtra("android.intent.extra.SUBJECT", eventTitle));
                    }
                }
                return;
            case 6:
                int notificationFlag = NotificationActivity.DEFAULT_FLAG;
                ((NotificationActivity) obj).onBackPressed();
                return;
            case 7:
                // The push-link result screen's "open settings": the app's notification settings.
                androidx.fragment.app.Fragment fragment = (PushLinkResultFragment) obj;
                // The package extra points the system settings screen at this app's own entry.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().getPackageName());
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                // If starting the settings activity throws, the error is wrapped into a failure
                // value and discarded, so the click simply has no effect.
                try {
                    ResumeTracking.startActivityTracked(fragment.requireActivity(), intent);
                    return;
                } catch (Throwable th) {
                    kotlin.ResultKt.createFailure(th);
                    return;
                }
            case 9:
                com.facebook.login.m loginFragment = (com.facebook.login.m) obj;
                // Throws if the target is null, before z is reached.
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.z();
                return;
            default:
                // Every other kind passes the target and the clicked view to tpx.d.
                tpx.d((tpx) obj, view);
                return;
        }
    }
}
