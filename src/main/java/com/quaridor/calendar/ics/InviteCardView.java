/*
 * Shows a calendar invitation found in an email as a card, fills it from public state fields, and
 * sends the user's accept, tentative or decline reply to the organizer. bindEvent renders the rows
 * from the event, the request method, the device calendar's copy (attendee) and a list of clashing
 * events. sendReply mails the reply, then onReplyResult and onReplySent store it in preferences,
 * update the device calendar behind a permission check and call refreshConflicts. refreshConflicts
 * launches a coroutine in a lazily created scope, which onDetachedFromWindow cancels. setBusy
 * shows the progress bar and disables the four buttons while a reply is in flight.
 */
package com.quaridor.calendar.ics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.ui.detail.DetailMailItemFragment;
import com.emailonline.officemail.amoemail.R;
import com.google.android.material.button.MaterialButton;

import java.util.Collection;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.calendar.CalendarAccess;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ActionClickListener2;
import unnamed.AppPrefs;
import unnamed.ApplyResponseAction;
import unnamed.BaseSized;
import unnamed.CalendarAttendee;
import unnamed.CalendarEventLoader;
import unnamed.ClickHandler;
import unnamed.ClickHandler3;
import unnamed.CalendarPermissionAction;
import unnamed.DispatchAdapter;
import unnamed.EventInstance;
import unnamed.IcsCalendar;
import unnamed.IcsInvite;
import unnamed.InviteCardCoroutine;
import unnamed.InviteCardModel;
import unnamed.InviteEvent;
import unnamed.Logger;
import unnamed.MailSender;
import unnamed.NetworkUtils;
import unnamed.Pair2;
import unnamed.PermissionRequester;
import unnamed.Publisher;
import unnamed.ReplyCompletion;
import unnamed.ReplyResultCallback;
import unnamed.ThemeColors;
import unnamed.ViewClickHandler;

/**
 * Card view whose event, request, mail and accountEmail fields are never assigned in this class,
 * so callers must set them before bindEvent or sendReply; attendee is only ever cleared here, by
 * deleteInvite.
 */
public final class InviteCardView extends FrameLayout {
    public static final int stable = 0;
    public static final int NONE = 0;

    public final TextView labelView;
    public final TextView titleView;
    public final TextView timeView;
    public final TextView locationView;
    public final TextView organizerView;
    public final TextView conflictView;
    public final TextView statusView;
    public final View rsvpLayout;
    public final MaterialButton acceptButton;
    public final MaterialButton tentativeButton;
    public final MaterialButton declineButton;
    public final MaterialButton calendarButton;
    public final ProgressBar progressBar;

    /**
     * Device calendar copy of the invitation; its attendeeStatus outranks the stored reply in
     * getResponseStatus, and whether it is null picks the calendar button label.
     */
    public InviteCardModel attendee;
    public InviteEvent event;
    public Email mail;
    public IcsCalendar request;
    public IcsInvite invite;
    public String accountEmail;
    /**
     * Guards sendReply against a second send while one is pending; change it only through setBusy
     * so the progress bar and buttons stay in step.
     */
    public boolean busy;
    public PermissionRequester permissionRequester;
    public String lastText;
    /**
     * Created on demand by refreshConflicts and set back to null on detach, so a view that is
     * attached again gets a fresh scope.
     */
    public CoroutineScope scope;

    public InviteCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is true, so the layout's children become children of this FrameLayout and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_invite_card, this, true);
        View viewLabel = findViewById(R.id.tv_invite_label);
        // Each lookup throws while the view is being built if the layout lacks the id, instead of
        // failing later on a null field.
        Intrinsics.checkNotNullExpressionValue(viewLabel, "findViewById(...)");
        this.labelView = (TextView) viewLabel;
        View viewTitle = findViewById(R.id.tv_invite_title);
        Intrinsics.checkNotNullExpressionValue(viewTitle, "findViewById(...)");
        this.titleView = (TextView) viewTitle;
        View viewTime = findViewById(R.id.tv_invite_time);
        Intrinsics.checkNotNullExpressionValue(viewTime, "findViewById(...)");
        this.timeView = (TextView) viewTime;
        View viewLocation = findViewById(R.id.tv_invite_location);
        Intrinsics.checkNotNullExpressionValue(viewLocation, "findViewById(...)");
        this.locationView = (TextView) viewLocation;
        View viewOrganizer = findViewById(R.id.tv_invite_organizer);
        Intrinsics.checkNotNullExpressionValue(viewOrganizer, "findViewById(...)");
        this.organizerView = (TextView) viewOrganizer;
        View viewConflict = findViewById(R.id.tv_invite_conflict);
        Intrinsics.checkNotNullExpressionValue(viewConflict, "findViewById(...)");
        this.conflictView = (TextView) viewConflict;
        View viewStatus = findViewById(R.id.tv_invite_status);
        Intrinsics.checkNotNullExpressionValue(viewStatus, "findViewById(...)");
        this.statusView = (TextView) viewStatus;
        View viewRsvp = findViewById(R.id.ll_invite_rsvp);
        Intrinsics.checkNotNullExpressionValue(viewRsvp, "findViewById(...)");
        this.rsvpLayout = viewRsvp;
        View viewAccept = findViewById(R.id.btn_invite_accept);
        Intrinsics.checkNotNullExpressionValue(viewAccept, "findViewById(...)");
        this.acceptButton = (MaterialButton) viewAccept;
        View viewTentative = findViewById(R.id.btn_invite_tentative);
        Intrinsics.checkNotNullExpressionValue(viewTentative, "findViewById(...)");
        this.tentativeButton = (MaterialButton) viewTentative;
        View viewDecline = findViewById(R.id.btn_invite_decline);
        Intrinsics.checkNotNullExpressionValue(viewDecline, "findViewById(...)");
        this.declineButton = (MaterialButton) viewDecline;
        View viewCalendar = findViewById(R.id.btn_invite_calendar);
        Intrinsics.checkNotNullExpressionValue(viewCalendar, "findViewById(...)");
        this.calendarButton = (MaterialButton) viewCalendar;
        View viewProgress = findViewById(R.id.pb_invite);
        Intrinsics.checkNotNullExpressionValue(viewProgress, "findViewById(...)");
        this.progressBar = (ProgressBar) viewProgress;

        // Hidden until bindEvent makes it visible.
        setVisibility(View.GONE);
        // Each button's listener gets this view and an int code; what each code does lives in the
        // listener classes.
        acceptButton.setOnClickListener(new ViewClickHandler(this, 3));
        tentativeButton.setOnClickListener(new ClickHandler3(this, 1));
        declineButton.setOnClickListener(new ActionClickListener2(this, 2));
        calendarButton.setOnClickListener(new ClickHandler(this, 1));
    }

    // Stores the reply locally, updates the device calendar and tells the user the reply went out.
    public static void onReplySent(InviteCardView view, InviteEvent event, String reply, String organizerEmail) {
        String uid = event.uid;
        if (uid != null) {
            // Replies are keyed by event UID in the private "invite_responses" file, which
            // getResponseStatus reads when the calendar copy has no attendee status; with no UID
            // nothing is stored.
            SharedPreferences prefs = view.getContext().getSharedPreferences("invite_responses", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(uid, reply);
            editor.apply();
        }
        // The calendar update runs at once when calendar permission is already granted, or later
        // once it is granted, and is dropped when no permission requester is set.
        view.withCalendarPermission(new ApplyResponseAction(0, view, event, reply));
        // A null organizer email means sendReply sent no mail, so there is no "reply sent" toast;
        // otherwise the toast names the organizer's display name, or the email when there is none.
        if (organizerEmail != null) {
            String organizerName = event.organizerName;
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.invite_reply_sent, organizerName != null ? organizerName : organizerEmail), 0).show();
        }
        // Turns busy off before reloading, so the buttons come back even while the reload is still
        // running.
        view.setBusy(false);
        view.refreshConflicts();
    }

    // Handles the outcome of sending the reply mail; a detached view only stores the reply.
    public static void onReplyResult(InviteCardView view, ReplyCompletion completion, InviteEvent event, String reply, boolean success) {
        // A detached view only records the reply: it skips the calendar update, the toast and the
        // busy reset, since nothing is on screen.
        if (success) {
            if (view.isAttachedToWindow()) {
                completion.invoke();
                return;
            }
            String uid = event.uid;
            if (uid != null) {
                SharedPreferences prefs = view.getContext().getSharedPreferences("invite_responses", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(uid, reply);
                editor.apply();
            }
        } else if (view.isAttachedToWindow()) {
            view.setBusy(false);
            Toast.makeText(view.getContext(), R.string.invite_reply_failed, 0).show();
        }
    }

    /**
     * Makes the card visible and fills every row, hiding rows whose text is null or blank;
     * conflicts must hold EventInstance items and may be empty, and the last step re-applies the
     * current busy state to the buttons.
     */
    public static final void bindEvent(final InviteCardView view, final InviteEvent event, List conflicts) {
        view.setVisibility(View.VISIBLE);
        Resources resources = view.getContext().getResources();
        // Cancellation comes before the method: a cancelled invite always gets the cancelled
        // label, otherwise method "REQUEST" gets the request label and any other method, or none,
        // gets the plain event label.
        view.labelView.setText(view.isCancelled() ? R.string.invite_label_cancelled : Intrinsics.areEqual(view.request != null ? view.request.method : null, "REQUEST") ? R.string.invite_label_request : R.string.invite_label_event);

        // The title falls back from the event summary to the mail subject and then to the
        // no-subject string, so it is never null.
        String subject = event.summary;
        if (subject == null) {
            Email mail = view.mail;
            subject = mail != null ? mail.subject : null;
            if (subject == null) {
                subject = resources.getString(R.string.str_no_subject_mail);
                Intrinsics.checkNotNullExpressionValue(subject, "getString(...)");
            }
        }
        view.titleView.setText(subject);
        TextView textView = view.titleView;
        // Sets bit 16 of the paint flags when cancelled and clears it with the mask -17 otherwise,
        // so rebinding after a status change doesn't leave the old styling.
        textView.setPaintFlags(view.isCancelled() ? textView.getPaintFlags() | 16 : textView.getPaintFlags() & (-17));

        String timeText;
        // The all-day end is treated as exclusive: a three-day event from 0 to 259200000 ms shows
        // an end of 172800000 ms, while a one-day event (difference exactly 86400000, not greater)
        // has its end set to start so only one date shows.
        if (event.allDay) {
            long start = event.startMillis;
            long endAllDay = event.endMillis;
            if (endAllDay - start > 86400000) {
                endAllDay -= 86400000;
            } else {
                endAllDay = start;
            }
            // A fresh Formatter with an empty StringBuilder keeps text from earlier calls out of
            // the result.
            String formatted = DateUtils.formatDateRange(view.getContext(), new Formatter(new StringBuilder(), Locale.getDefault()), event.startMillis, endAllDay, 532498).toString();
            timeText = formatted + " · " + view.getContext().getString(R.string.invite_all_day);
        } else {
            // The flag value is chosen by the device's 24-hour clock setting.
            int flags = DateFormat.is24HourFormat(view.getContext()) ? 524435 : 524307;
            timeText = DateUtils.formatDateRange(view.getContext(), event.startMillis, event.endMillis, flags);
            Intrinsics.checkNotNull(timeText);
        }
        if (event.recurrenceRule != null) {
            timeText = timeText + " · " + resources.getString(R.string.invite_recurring);
        }
        setTextOrHide(view.timeView, timeText);

        setTextOrHide(view.locationView, event.location);

        String organizer = event.organizerName;
        if (organizer == null) {
            organizer = event.organizerEmail;
        }
        Object attendees = event.attendees;
        int guestCount = 0;
        // Counts attendees whose email differs from the organizer's email, ignoring case;
        // attendees a@x and B@x with organizer b@x give 1. The count throws if it wraps negative
        // past Integer.MAX_VALUE.
        if (!((Collection) attendees).isEmpty()) {
            for (Object element : (Iterable) attendees) {
                if (!StringsKt.equals(((CalendarAttendee) element).email, event.organizerEmail, true) && (guestCount = guestCount + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // With no organizer name or email the row is hidden; with at least one other guest the
        // longer string also shows the count.
        String organizerLine = organizer == null ? null : guestCount > 0 ? resources.getString(R.string.invite_organizer_guests, organizer, guestCount) : resources.getString(R.string.invite_organizer, organizer);
        setTextOrHide(view.organizerView, organizerLine);

        if (!conflicts.isEmpty()) {
            // Lists at most the first two clash titles, using the no-title string for untitled
            // ones, and adds an ellipsis when there are more: clashes "Standup", "Lunch" and a
            // third give "Standup, Lunch…".
            String joined = CollectionsKt.joinToString(CollectionsKt.take((List<EventInstance>) conflicts, 2), ", ", "", "", -1, "", instance -> instance.title != null ? instance.title : resources.getString(R.string.no_title_label));
            String conflictText = joined + (conflicts.size() > 2 ? "…" : "");
            view.conflictView.setText(resources.getString(R.string.invite_conflict, conflictText));
            view.conflictView.setVisibility(View.VISIBLE);
        } else {
            view.conflictView.setVisibility(View.GONE);
        }

        String responseStatus = view.getResponseStatus();
        // Any status other than the three replies maps to 0, which, like a cancelled invite, hides
        // the status row.
        int statusLabel = Intrinsics.areEqual(responseStatus, "ACCEPTED") ? R.string.invite_status_accepted : Intrinsics.areEqual(responseStatus, "TENTATIVE") ? R.string.invite_status_tentative : Intrinsics.areEqual(responseStatus, "DECLINED") ? R.string.invite_status_declined : 0;
        if (statusLabel != 0 && !view.isCancelled()) {
            view.statusView.setText(statusLabel);
            view.statusView.setVisibility(View.VISIBLE);
        } else {
            view.statusView.setVisibility(View.GONE);
        }

        View rsvpLayout = view.rsvpLayout;
        InviteEvent currentEvent = view.event;
        String accountEmail = view.accountEmail;
        // RSVP buttons show only for a non-cancelled "REQUEST" with an event and a known account,
        // when the account is not the organizer (case-insensitive); a null organizer email counts
        // as not equal, so the row shows.
        rsvpLayout.setVisibility(currentEvent != null && Intrinsics.areEqual(view.request != null ? view.request.method : null, "REQUEST") && !view.isCancelled() && accountEmail != null && !StringsKt.equals(currentEvent.organizerEmail, accountEmail, true) ? View.VISIBLE : View.GONE);

        // At most one button is highlighted, the one matching the current response; the others are
        // reset to the outline style.
        styleResponseButton(view.acceptButton, Intrinsics.areEqual(responseStatus, "ACCEPTED"));
        styleResponseButton(view.tentativeButton, Intrinsics.areEqual(responseStatus, "TENTATIVE"));
        styleResponseButton(view.declineButton, Intrinsics.areEqual(responseStatus, "DECLINED"));

        // Cancelled with a calendar copy gives "remove", cancelled without one hides the button,
        // and otherwise an existing copy gives "view" and a missing one gives "add".
        int calendarLabel = view.isCancelled() ? view.attendee != null ? R.string.invite_remove_from_calendar : 0 : view.attendee != null ? R.string.invite_view_in_calendar : R.string.invite_add_to_calendar;
        if (calendarLabel != 0) {
            view.calendarButton.setText(calendarLabel);
            view.calendarButton.setVisibility(View.VISIBLE);
        } else {
            view.calendarButton.setVisibility(View.GONE);
        }

        // Setting the field to its own value re-runs the progress bar and enabled-state updates
        // for the freshly bound buttons.
        view.setBusy(view.busy);
    }

    /**
     * Selected buttons get a solid primary-colour fill with white text (-1); unselected ones get a
     * transparent tint (0) with primary-colour text.
     */
    public static void styleResponseButton(MaterialButton materialButton, boolean selected) {
        int color = ThemeColors.resolveColor(com.core.support.baselib.R.attr.colorPrimary, materialButton);
        if (selected) {
            materialButton.setBackgroundTintList(ColorStateList.valueOf(color));
            materialButton.setTextColor(-1);
        } else {
            materialButton.setBackgroundTintList(ColorStateList.valueOf(0));
            materialButton.setTextColor(color);
        }
    }

    public static void setTextOrHide(TextView textView, String value) {
        textView.setText(value);
        // Text made only of whitespace counts as blank and hides the view, although the text is
        // still set.
        textView.setVisibility((value == null || StringsKt.isBlank(value)) ? View.GONE : View.VISIBLE);
    }

    private final void setBusy(boolean value) {
        this.busy = value;
        this.progressBar.setVisibility(value ? View.VISIBLE : View.GONE);
        // All four buttons are disabled together, including the calendar button.
        for (MaterialButton materialButton : Arrays.asList(this.acceptButton, this.tentativeButton, this.declineButton, this.calendarButton)) {
            materialButton.setEnabled(!value);
        }
    }

    /**
     * Attendee status codes 1, 4 and 2 map to ACCEPTED, TENTATIVE and DECLINED and take priority.
     * Any other code, or no calendar copy, falls back to the reply stored under the event UID, and
     * the result is null when there is no event or UID.
     */
    public final String getResponseStatus() {
        InviteCardModel inviteCardModel = this.attendee;
        Integer num = inviteCardModel != null ? inviteCardModel.attendeeStatus : null;
        if (num != null && num.intValue() == 1) {
            return "ACCEPTED";
        }
        if (num != null && num.intValue() == 4) {
            return "TENTATIVE";
        }
        if (num != null && num.intValue() == 2) {
            return "DECLINED";
        }
        InviteEvent calendarEvent = this.event;
        if (calendarEvent == null) {
            return null;
        }
        String uid = calendarEvent.uid;
        if (uid != null) {
            return getContext().getSharedPreferences("invite_responses", 0).getString(uid, null);
        }
        return null;
    }

    public final boolean isCancelled() {
        IcsCalendar calendarRequest = this.request;
        InviteEvent calendarEvent = this.event;
        // Either signal is enough: a "CANCEL" method on the request or a "CANCELLED" status on the
        // event.
        return Intrinsics.areEqual(calendarRequest != null ? calendarRequest.method : null, "CANCEL") || Intrinsics.areEqual(calendarEvent != null ? calendarEvent.status : null, "CANCELLED");
    }

    /**
     * Does nothing without an event. Otherwise it starts the load on the view's scope, creating a
     * main-thread scope on first use, and passes in the application context along with this view.
     */
    public final void refreshConflicts() {
        InviteEvent calendarEvent = this.event;
        if (calendarEvent == null) {
            return;
        }
        Context applicationContext = getContext().getApplicationContext();
        CoroutineScope scope = this.scope;
        if (scope == null) {
            scope = CoroutineScopeKt.MainScope();
            this.scope = scope;
        }
        Logger.launch(scope, null, null, new InviteCardCoroutine(null, calendarEvent, applicationContext, this), 3);
    }

    /**
     * Sends the chosen reply as a mail to the organizer. It silently returns when there is no
     * event or account, or while busy, and shows the failure toast without going busy when
     * offline.
     */
    public final void sendReply(final String reply) {
        final InviteEvent calendarEvent = this.event;
        if (calendarEvent == null) {
            return;
        }
        final String accountEmail = this.accountEmail;
        if (accountEmail == null || this.busy) {
            return;
        }
        if (BaseSized.host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("host");
            throw null;
        }
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(getContext(), R.string.invite_reply_failed, 0).show();
            return;
        }
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The analytics event is logged before busy is set, so it records each attempt that got
        // past the guards.
        AppPrefs.logEventDefault(context, "calendar_invite_action", "mail_detail", reply, null, 16);
        setBusy(true);
        String organizerEmail = calendarEvent.organizerEmail;
        // With no organizer email there is nobody to mail, so the completion runs at once and the
        // reply is only stored and applied locally.
        final ReplyCompletion completion = new ReplyCompletion(this, calendarEvent, reply, organizerEmail);
        if (organizerEmail == null) {
            completion.invoke();
            return;
        }
        if (BaseSized.host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("host");
            throw null;
        }
        Account account = AccountRepository.getCurrentAccount();
        String fullName = account != null ? account.getFullName() : null;
        String subject = calendarEvent.summary;
        if (subject == null) {
            Email mail = this.mail;
            subject = mail != null ? mail.subject : null;
            if (subject == null) {
                subject = "";
            }
        }
        Pair pair;
        // "ACCEPTED" and "TENTATIVE" get their own subject and body strings; any other value, not
        // just "DECLINED", uses the declined pair.
        if (reply.equals("ACCEPTED")) {
            pair = new Pair(Integer.valueOf(R.string.invite_reply_subject_accepted), Integer.valueOf(R.string.invite_reply_body_accepted));
        } else if (reply.equals("TENTATIVE")) {
            pair = new Pair(Integer.valueOf(R.string.invite_reply_subject_tentative), Integer.valueOf(R.string.invite_reply_body_tentative));
        } else {
            pair = new Pair(Integer.valueOf(R.string.invite_reply_subject_declined), Integer.valueOf(R.string.invite_reply_body_declined));
        }

        int subjectRes = ((Number) pair.getFirst()).intValue();
        int bodyRes = ((Number) pair.getSecond()).intValue();
        MailSender host = BaseSized.host;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("host");
            throw null;
        }
        // The subject template gets the event summary, else the mail subject, else an empty
        // string.
        String string = getContext().getString(subjectRes, subject);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String displayName = fullName;
        // The body is signed with the account's full name, or the account email when the name is
        // null or blank; the raw name, even if null, still goes into the calendar payload.
        String replyBody = getContext().getString(bodyRes, (fullName == null || StringsKt.isBlank(fullName)) ? accountEmail : fullName);
        Intrinsics.checkNotNullExpressionValue(replyBody, "getString(...)");
        // Sends from the account to the organizer with a "REPLY" method and a calendar body built
        // for this attendee; the result callback carries the completion so success can finish the
        // reply.
        host.send(accountEmail, organizerEmail, string, replyBody, Publisher.buildReplyCalendar(calendarEvent, accountEmail, displayName, reply), "REPLY", new ReplyResultCallback(this, completion, calendarEvent, reply));
    }

    /**
     * Runs the action at once when calendar permission is held. Otherwise it parks a wrapper
     * around the action and asks for write and read calendar permission. With no requester set,
     * the action never runs.
     */
    public final void withCalendarPermission(Function0 action) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        if (CalendarAccess.hasCalendarPermission(context, true)) {
            action.invoke();
            return;
        }
        PermissionRequester requester = this.permissionRequester;
        if (requester != null) {
            CalendarPermissionAction deferredRunnable = new CalendarPermissionAction(this, action);
            // The requester must be a DispatchAdapter whose target is a DetailMailItemFragment, or
            // this cast throws; the wrapper is stored in the fragment's callbackHolder before its
            // filePickerLauncher is launched.
            DetailMailItemFragment detailMailItemFragment = (DetailMailItemFragment) ((DispatchAdapter) requester).target;
            detailMailItemFragment.callbackHolder = deferredRunnable;
            detailMailItemFragment.filePickerLauncher.launch(new String[]{"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"});
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops any load still running for this view, and clearing the field makes the
        // next refreshConflicts build a new scope.
        CoroutineScope coroutineScope = this.scope;
        if (coroutineScope != null) {
            CoroutineScopeKt.cancel(coroutineScope, null);
        }
        this.scope = null;
    }

    public final void setPermissionRequester(PermissionRequester permissionRequester) {
        this.permissionRequester = permissionRequester;
    }

    /** The device calendar's copy of the invitation (or null) and the events it clashes with (read on a worker thread). */
    public final Pair<InviteCardModel, List<EventInstance>> loadInviteDetails(InviteEvent event, Context context) {
        // Runs the loader's body directly on the calling thread and repacks its Pair2 into a
        // kotlin Pair of the calendar copy and the clash list.
        Pair2 loaded = (Pair2) new CalendarEventLoader(null, event, context, this).invokeSuspend(Unit.INSTANCE);
        return new Pair<>((InviteCardModel) loaded.first, (List<EventInstance>) loaded.second);
    }

    /** Deletes the device calendar's copy of the invitation (on a worker thread). */
    public final void deleteInvite(InviteCardModel invite) {
        // Removes the event row with the calendar copy's eventId; clearing attendee makes the next
        // bind show "add", or hide the calendar button for a cancelled invite.
        getContext().getContentResolver().delete(android.content.ContentUris.withAppendedId(
                android.provider.CalendarContract.Events.CONTENT_URI, invite.eventId), null, null);
        this.attendee = null;
    }
}
