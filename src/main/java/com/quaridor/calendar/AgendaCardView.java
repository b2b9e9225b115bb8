/*
 * Home-screen card with three mutually exclusive sections, an enable prompt, an empty state and an
 * agenda list, plus a collapsed bar. Callers pick a section with setSelectedView, and
 * refreshVisibility shows it or, when collapsed, shows only the bar. The expanded flag and the day
 * the card was hidden are kept in the "agenda_card" SharedPreferences, and clicks are logged
 * through AppPrefs before acting. onCreate logs a shown event at most once per day per instance,
 * the open methods start the calendar home or an event detail screen, and a pending coroutine
 * scope is cancelled on detach.
 */
package com.quaridor.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.EventDetailActivity;
import com.emailonline.officemail.amoemail.R;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import unnamed.QuickAddClickListener;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.AdEventReporter;
import unnamed.ActionClickListener;
import unnamed.ClickHandler2;
import unnamed.ClickDispatcher;
import unnamed.CalendarEvent;
import unnamed.CardClickListener;
import unnamed.CalendarClickListener;
import unnamed.ThemeColors;
import kotlin.jvm.functions.Function0;
import unnamed.AppPrefs;
import unnamed.ShowCalendarClickListener;
import unnamed.ClickDispatcher5;
import kotlin.ResultKt;
import unnamed.ViewClickHandler;

public final class AgendaCardView extends FrameLayout {
    public static final int NO_DAY = 0;
    /**
     * Day key of the last shown event logged by onCreate; -1 never equals a real key, so the first
     * call always logs.
     */
    public int shownDay = -1;
    public final View enableView;
    public final LinearLayout emptyLayout;
    public final LinearLayout agendaLayout;
    public final TextView headerText;
    public final LinearLayout rowsLayout;
    public final TextView moreText;
    public final TextView inviteText;
    public final View barLayout;
    public final TextView barTodayText;
    public final TextView barNextText;
    public final TextView barMoreText;
    public final TextView barInviteText;
    /**
     * Section chosen by setSelectedView; null hides every section and the bar.
     */
    public View selectedView;
    /**
     * Cancelled and cleared in onDetachedFromWindow so work does not outlive the view.
     */
    public CoroutineScope pendingJob;
    public Function0 onEnableClickListener;

    public AgendaCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so the findViewById calls below can find them immediately.
        LayoutInflater.from(context).inflate(R.layout.layout_agenda_card, this, true);
        View agendaEnableLayout = findViewById(R.id.ll_enable);
        // Each check throws if the layout lacks the id, so a mismatched layout fails at
        // construction instead of on first use.
        Intrinsics.checkNotNullExpressionValue(agendaEnableLayout, "findViewById(...)");
        this.enableView = agendaEnableLayout;
        View emptyView = findViewById(R.id.ll_empty);
        Intrinsics.checkNotNullExpressionValue(emptyView, "findViewById(...)");
        this.emptyLayout = (LinearLayout) emptyView;
        View agendaView = findViewById(R.id.ll_agenda_card);
        Intrinsics.checkNotNullExpressionValue(agendaView, "findViewById(...)");
        this.agendaLayout = (LinearLayout) agendaView;
        View headerView = findViewById(R.id.tv_agenda_header);
        Intrinsics.checkNotNullExpressionValue(headerView, "findViewById(...)");
        this.headerText = (TextView) headerView;
        View rowsView = findViewById(R.id.ll_agenda_rows);
        Intrinsics.checkNotNullExpressionValue(rowsView, "findViewById(...)");
        this.rowsLayout = (LinearLayout) rowsView;
        View moreView = findViewById(R.id.tv_agenda_more);
        Intrinsics.checkNotNullExpressionValue(moreView, "findViewById(...)");
        this.moreText = (TextView) moreView;
        View inviteView = findViewById(R.id.tv_agenda_invite);
        Intrinsics.checkNotNullExpressionValue(inviteView, "findViewById(...)");
        this.inviteText = (TextView) inviteView;
        View barView = findViewById(R.id.ll_bar);
        Intrinsics.checkNotNullExpressionValue(barView, "findViewById(...)");
        this.barLayout = barView;
        View barTodayView = findViewById(R.id.tv_bar_today);
        Intrinsics.checkNotNullExpressionValue(barTodayView, "findViewById(...)");
        this.barTodayText = (TextView) barTodayView;
        View barNextView = findViewById(R.id.tv_bar_next);
        Intrinsics.checkNotNullExpressionValue(barNextView, "findViewById(...)");
        this.barNextText = (TextView) barNextView;
        View barMoreView = findViewById(R.id.tv_bar_more);
        Intrinsics.checkNotNullExpressionValue(barMoreView, "findViewById(...)");
        this.barMoreText = (TextView) barMoreView;
        View barInviteView = findViewById(R.id.tv_bar_invite);
        Intrinsics.checkNotNullExpressionValue(barInviteView, "findViewById(...)");
        this.barInviteText = (TextView) barInviteView;
        // The whole card starts GONE; refreshVisibility toggles only the child sections, never the
        // card itself.
        setVisibility(View.GONE);
        this.barLayout.setOnClickListener(new CardClickListener(this, 0));
        findViewById(R.id.btn_agenda_collapse).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.btn_empty_collapse).setOnClickListener(new ClickHandler2(this, 1));
        this.agendaLayout.setOnClickListener(new ClickDispatcher(this, 1));
        findViewById(R.id.tv_open_calendar).setOnClickListener(new ShowCalendarClickListener(this, 0));
        findViewById(R.id.empty_header).setOnClickListener(new ClickDispatcher5(this, 0));
        findViewById(R.id.btn_agenda_close).setOnClickListener(new ViewClickHandler(this, 0));
        findViewById(R.id.btn_empty_close).setOnClickListener(new CardClickListener(this, 1));
        // Both enable buttons use CalendarClickListener, but the swapped argument order selects a
        // different constructor for each.
        findViewById(R.id.btn_enable_calendar).setOnClickListener(new CalendarClickListener(context, this));
        findViewById(R.id.btn_enable_close).setOnClickListener(new CalendarClickListener(this, context));
        findViewById(R.id.btn_quick_add).setOnClickListener(new QuickAddClickListener(context, 1));
    }

    /**
     * Static entry points that reach the private setExpanded from outside the class; both collapse
     * variants behave identically.
     */
    public static void collapseAgenda(final AgendaCardView agendaCardView) {
        agendaCardView.setExpanded(false);
    }

    public static void expandAgenda(final AgendaCardView agendaCardView) {
        agendaCardView.setExpanded(true);
    }

    public static void collapseEmpty(final AgendaCardView agendaCardView) {
        agendaCardView.setExpanded(false);
    }

    // Identifies the current day as year * 1000 + day of year
    public static int currentDayKey() {
        // DAY_OF_YEAR never exceeds 366, so for day 45 the key is year*1000+45, keys of different
        // years never collide, and later days always compare larger.
        final Calendar calInstance = Calendar.getInstance();
        return calInstance.get(Calendar.YEAR) * 1000 + calInstance.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Persists the expanded flag, logs an expand or collapse click, and re-renders.
     */
    private final void setExpanded(final boolean expanded) {
        SharedPreferences preferences = getPreferences();
        Intrinsics.checkNotNullExpressionValue(preferences, "prefs(...)");
        android.content.SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("expanded", expanded);
        edit.apply();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        AppPrefs.logEventDefault(context, "calendar_agenda_card_click", null, expanded ? "expand" : "collapse", null, 16);
        // apply() updates the in-memory preferences at once, so this refresh already reads the new
        // flag.
        this.refreshVisibility();
    }

    public final void refreshVisibility() {
        View view = this.selectedView;
        View agendaEnableLayout = this.enableView;
        boolean collapsed;
        // Collapsed only when some section other than the enable prompt is selected and the stored
        // flag is not true. The flag defaults to false, so for example agendaLayout selected with
        // no stored flag gives collapsed, showing the bar and hiding the agenda.
        if (view != null && !view.equals(agendaEnableLayout) && !getPreferences().getBoolean("expanded", false)) {
            collapsed = true;
        } else {
            collapsed = false;
        }
        // The enable prompt ignores the collapsed state and shows whenever it is selected.
        agendaEnableLayout.setVisibility(Intrinsics.areEqual(view, agendaEnableLayout) ? View.VISIBLE : View.GONE);
        LinearLayout linearLayout = this.emptyLayout;
        linearLayout.setVisibility((Intrinsics.areEqual(view, linearLayout) && !collapsed) ? View.VISIBLE : View.GONE);
        LinearLayout linearLayout2 = this.agendaLayout;
        linearLayout2.setVisibility((Intrinsics.areEqual(view, linearLayout2) && !collapsed) ? View.VISIBLE : View.GONE);
        View view2 = this.barLayout;
        // The bar is the only thing left visible when collapsed; with nothing selected, every part
        // is GONE.
        view2.setVisibility(collapsed ? View.VISIBLE : View.GONE);
    }

    public final SharedPreferences getPreferences() {
        // Mode 0 is private mode; every instance shares this one file, so the expanded flag is
        // global across cards.
        return getContext().getSharedPreferences("agenda_card", 0);
    }

    /**
     * Records today's day key under "hidden_day", logs a hide click and hides the whole card.
     */
    public final void attachBaseContext() {
        SharedPreferences preferences = getPreferences();
        Intrinsics.checkNotNullExpressionValue(preferences, "prefs(...)");
        android.content.SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("hidden_day", AgendaCardView.currentDayKey());
        edit.apply();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        AppPrefs.logEventDefault(context, "calendar_agenda_card_click", null, "hide", null, 16);
        setVisibility(View.GONE);
    }

    public final void onCreate(final int count, final String source) {
        // Comparing against today's key logs the shown event only on the first call of each day
        // for this instance, passing the event count and source through.
        if (this.shownDay != AgendaCardView.currentDayKey()) {
            this.shownDay = AgendaCardView.currentDayKey();
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            AppPrefs.logEvent(context, "calendar_agenda_card_shown", null, source, count);
        }
    }

    /**
     * Logs the click only when an action name is given, then opens the calendar home tagged
     * "agenda_card", in agenda mode when openAgenda is true.
     */
    public final void onExportToDevice(final String clickAction, final boolean openAgenda) {
        if (clickAction != null) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            AppPrefs.logEventDefault(context, "calendar_agenda_card_click", null, clickAction, null, 16);
        }
        int i = CalendarHomeActivity.marker;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Intent intent = ThemeColors.createHomeIntent(context, "agenda_card");
        if (openAgenda) {
            intent.putExtra("calendar_mode", "AGENDA");
        }
        getContext().startActivity(intent);
    }

    /**
     * Logs the click only when an action name is given, then opens the event's detail screen from
     * its id, start, end and all-day flag.
     */
    public final void onResume(final CalendarEvent event, final String clickAction) {
        if (clickAction != null) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            AppPrefs.logEventDefault(context, "calendar_agenda_card_click", null, clickAction, null, 16);
        }
        try {
            Context context = getContext();
            Context intentContext = getContext();
            Intrinsics.checkNotNullExpressionValue(intentContext, "getContext(...)");
            context.startActivity(AdEventReporter.createEventDetailIntent(intentContext, event.id, event.startMillis, event.endMillis, event.allDay));
        } catch (Throwable throwable) {
            // Any failure, including a null event or an activity that cannot start, is wrapped in
            // a Result failure that is discarded, so the click does nothing visible.
            ResultKt.createFailure(throwable);
        }
    }

    /** Opens the calendar home on the day (Julian). */
    public final void openDay(final int day) {
        Intent intent = ThemeColors.createHomeIntent(getContext(), "agenda_card");
        // Adds 12 hours (43,200,000 ms) to the start of the given day, so beginTime points at
        // midday of that day.
        intent.putExtra("beginTime", unnamed.CalendarDates.startOfDay(day).getTimeInMillis() + 43200000L);
        getContext().startActivity(intent);
    }

    /**
     * Re-renders immediately so the chosen section appears without another call.
     */
    public final void setSelectedView(final View view) {
        this.selectedView = view;
        this.refreshVisibility();
        // The invite text is hidden only when the enable prompt is selected; other selections
        // leave it as it was.
        if (Intrinsics.areEqual(view, this.enableView)) {
            this.inviteText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reading into a local before cancelling, then clearing the field, means a second detach
        // finds null and does nothing.
        final CoroutineScope pendingJob = this.pendingJob;
        if (pendingJob != null) {
            CoroutineScopeKt.cancel(pendingJob, null);
        }
        this.pendingJob = null;
    }

    public final Function0 getOnEnableClick() {
        return this.onEnableClickListener;
    }

    public final void setOnEnableClick(final Function0 action) {
        this.onEnableClickListener = action;
    }
}
