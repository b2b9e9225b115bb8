/*
 * A calendar event search screen: onCreate binds the layout, restores the query and tab choice
 * from saved state or the launching intent, wires the controls, asks for calendar permissions when
 * missing, and runs a first search. Each search cancels the previous load job, then either shows
 * the recent-searches panel for a blank query or launches a load coroutine for the trimmed text.
 * showResults turns the upcoming or past event list into day groups for the adapter and updates
 * the segment labels and empty state. Shared fields (query, showPast, tabChosen, the two event
 * lists and searchJob) are read by these methods in turn. A provider content observer is
 * registered from onStart and removed in onStop.
 */
package com.quaridor.calendar.home;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.calendar.host.CalendarBaseActivity;
import com.emailonline.officemail.amoemail.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.obmevik.emailavn.ui.calendar.CalendarAccess;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.Job;
import unnamed.ActionClickListener;
import unnamed.ActivityCalendarSearchBinding;
import unnamed.CalendarContentObserver;
import unnamed.CalendarDates;
import unnamed.CalendarEvent;
import unnamed.CallbackAdapter4;
import unnamed.ClickDispatcher;
import unnamed.ClickDispatcher5;
import unnamed.ClickHandler;
import unnamed.ClickHandler2;
import unnamed.EditorActionHandler;
import unnamed.FocusRunnable;
import unnamed.Logger;
import unnamed.Pair2;
import unnamed.ScrollListener;
import unnamed.SearchLoadCoroutine;
import unnamed.SearchRecentsCoroutine;
import unnamed.SearchResultsAdapter;
import unnamed.SearchTermParser;
import unnamed.SearchTextWatcher;
import unnamed.StringUtils;
import unnamed.ThemeColors;
import unnamed.ViewClickHandler;
import unnamed.ViewFinder;

public final class CalendarSearchActivity extends CalendarBaseActivity {
    public static final int NO_FLAGS = 0;

    /**
     * Assigned once in onCreate, and only when every required child view was found; nearly every
     * method below dereferences it, so none of them may run before onCreate.
     */
    public ActivityCalendarSearchBinding binding;
    public final SearchResultsAdapter adapter = new SearchResultsAdapter(this);
    /**
     * Raw text as typed, never null after onCreate; searches and highlighting always use the
     * trimmed form, but the clear button looks at this untrimmed value.
     */
    public String query = "";
    public List<CalendarEvent> upcomingEvents = Collections.emptyList();
    /**
     * Starts as the same empty list as upcomingEvents, so both segment counts read 0 until other
     * lists are assigned.
     */
    public List<CalendarEvent> pastEvents = upcomingEvents;
    /**
     * Picks which list showResults displays and which segment looks selected; like tabChosen it is
     * saved and restored across recreation.
     */
    public boolean showPast;
    public boolean tabChosen;

    /**
     * Only the load job is kept here; the recents coroutine is launched without being stored, so a
     * later search does not cancel it.
     */
    public Job searchJob;
    public boolean refreshPending;
    public boolean observerRegistered;
    /**
     * Reset to null in onRestart just before the search reruns.
     */
    public List<unnamed.SearchMatch> cachedItems;

    public final ActivityResultLauncher<String[]> permissionLauncher;
    public final CalendarContentObserver calendarObserver;

    public CalendarSearchActivity() {
        // Registered in the constructor because activity-result launchers must be registered
        // before the activity is created; the grant result is handed to CallbackAdapter4.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new CallbackAdapter4(this, 2));
        // Observes calendar provider changes while the activity is started.
        calendarObserver = new CalendarContentObserver(this, new Handler(Looper.getMainLooper()));
    }

    /**
     * Moves the cursor to the end of the new text; text must not be null because its length is
     * read. Setting the text also notifies the SearchTextWatcher that onCreate attached.
     */
    public static final void setQueryText(CalendarSearchActivity activity, String text) {
        activity.binding.queryInput.setText(text);
        activity.binding.queryInput.setSelection(text.length());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_calendar_search, null, false);

        // Each required child is looked up in turn; the first missing one is reported below
        int id = R.id.btn_back;
        ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(id, view);
        if (backButton != null) {
            id = R.id.btn_clear;
            ImageButton clearButton = (ImageButton) ViewFinder.findChildViewById(id, view);
            if (clearButton != null) {
                id = R.id.btn_clear_history;
                TextView clearHistoryButton = (TextView) ViewFinder.findChildViewById(id, view);
                if (clearHistoryButton != null) {
                    id = R.id.btn_create;
                    MaterialButton createButton = (MaterialButton) ViewFinder.findChildViewById(id, view);
                    if (createButton != null) {
                        id = R.id.empty_container;
                        LinearLayout emptyContainer = (LinearLayout) ViewFinder.findChildViewById(id, view);
                        if (emptyContainer != null) {
                            id = R.id.et_query;
                            EditText queryInput = (EditText) ViewFinder.findChildViewById(id, view);
                            if (queryInput != null) {
                                id = R.id.header;
                                // The header and, further on, the recent tip are checked for
                                // presence but not kept in the binding.
                                if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                                    id = R.id.progress;
                                    ProgressBar progress = (ProgressBar) ViewFinder.findChildViewById(id, view);
                                    if (progress != null) {
                                        id = R.id.recent_container;
                                        NestedScrollView recentContainer =
                                                (NestedScrollView) ViewFinder.findChildViewById(id, view);
                                        if (recentContainer != null) {
                                            id = R.id.recent_header;
                                            LinearLayout recentHeader =
                                                    (LinearLayout) ViewFinder.findChildViewById(id, view);
                                            if (recentHeader != null) {
                                                id = R.id.recent_list;
                                                LinearLayout recentList =
                                                        (LinearLayout) ViewFinder.findChildViewById(id, view);
                                                if (recentList != null) {
                                                    id = R.id.rv_results;
                                                    RecyclerView resultsView =
                                                            (RecyclerView) ViewFinder.findChildViewById(id, view);
                                                    if (resultsView != null) {
                                                        id = R.id.seg_past;
                                                        TextView pastSegment =
                                                                (TextView) ViewFinder.findChildViewById(id, view);
                                                        if (pastSegment != null) {
                                                            id = R.id.seg_upcoming;
                                                            TextView upcomingSegment =
                                                                    (TextView) ViewFinder.findChildViewById(id, view);
                                                            if (upcomingSegment != null) {
                                                                id = R.id.segmented;
                                                                LinearLayout segmented =
                                                                        (LinearLayout) ViewFinder.findChildViewById(id, view);
                                                                if (segmented != null) {
                                                                    id = R.id.tv_empty_title;
                                                                    TextView emptyTitle =
                                                                            (TextView) ViewFinder.findChildViewById(id, view);
                                                                    if (emptyTitle != null) {
                                                                        id = R.id.tv_recent_tip;
                                                                        if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                                                            // Reached only when all sixteen lookups succeed; an
                                                                            // early null leaves binding null and id holding the
                                                                            // ID that failed.
                                                                            binding = new ActivityCalendarSearchBinding(
                                                                                    (LinearLayout) view, backButton,
                                                                                    clearButton, clearHistoryButton,
                                                                                    createButton, emptyContainer,
                                                                                    queryInput, progress,
                                                                                    recentContainer, recentHeader,
                                                                                    recentList, resultsView,
                                                                                    pastSegment, upcomingSegment,
                                                                                    segmented, emptyTitle);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if et_query is missing, the chain stops with id set to R.id.et_query, and the
        // message names that resource.
        if (binding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        setContentView(binding.rootView);

        // Saved state wins over the intent extra, so after a rotation the text the user had typed
        // is kept rather than the original extra.
        query = (savedInstanceState != null && (savedInstanceState.getString("query")) != null)
                ? savedInstanceState.getString("query") : getIntent().getStringExtra("query");
        // Neither source may supply a value; an empty string keeps later length and trim calls
        // safe.
        query = query != null ? query : "";
        // Bundle.getBoolean defaults to false, so a fresh launch starts on the upcoming tab with
        // no tab chosen.
        showPast = savedInstanceState != null && savedInstanceState.getBoolean("past");
        tabChosen = savedInstanceState != null && savedInstanceState.getBoolean("tab_chosen");

        binding.backButton.setOnClickListener(new ActionClickListener(this, 3));
        binding.resultsView.setLayoutManager(new LinearLayoutManager(this));
        binding.resultsView.setAdapter(adapter);
        binding.resultsView.addOnScrollListener(new ScrollListener(this));
        binding.upcomingSegment.setOnClickListener(new ClickHandler2(this, 3));
        binding.pastSegment.setOnClickListener(new ClickDispatcher(this, 3));
        binding.clearButton.setOnClickListener(new ClickHandler(this, 1));
        binding.clearHistoryButton.setOnClickListener(new ClickDispatcher5(this, 2));
        binding.createButton.setOnClickListener(new ViewClickHandler(this, 1));

        // The text is set before the watcher is attached, so filling in the restored query does
        // not notify it; the single search(true) below covers that query instead.
        binding.queryInput.setText(query);
        binding.queryInput.setSelection(query.length());
        binding.queryInput.addTextChangedListener(new SearchTextWatcher(this));
        binding.queryInput.setOnEditorActionListener(new EditorActionHandler(this, NO_FLAGS));

        // The request does not block: search(true) still runs immediately, before the user answers
        // the dialog.
        if (!CalendarAccess.hasCalendarPermission(this, true)) {
            permissionLauncher.launch(new String[] {
                    android.Manifest.permission.READ_CALENDAR,
                    android.Manifest.permission.WRITE_CALENDAR });
        }
        // Only a blank query gets focus, so opening with a query from the intent does not focus
        // the input.
        if (StringUtils.isBlank(query)) {
            focusQueryInput();
        }
        search(true);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Drop the cached items and run the search again when coming back to this screen.
        cachedItems = null;
        // A blank query is not searched again here; the recents panel stays as it was.
        if (!StringUtils.isBlank(query)) {
            search(true);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Safe to call on every start because registerObserver returns early while the flag is set
        // or permission is missing.
        registerObserver();
    }

    @Override
    public final void onStop() {
        // The flag is cleared even when nothing was registered, so the next onStart will try
        // again.
        if (observerRegistered) {
            getContentResolver().unregisterContentObserver(calendarObserver);
        }
        observerRegistered = false;
        super.onStop();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("query", query);
        outState.putBoolean("past", showPast);
        outState.putBoolean("tab_chosen", tabChosen);
    }

    public final void hideKeyboard() {
        // Focus is cleared first, then the keyboard is hidden through the insets controller for
        // this window and input view.
        binding.queryInput.clearFocus();
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, binding.queryInput).hide(WindowInsetsCompat.Type.ime());
    }

    public final void focusQueryInput() {
        binding.queryInput.requestFocus();
        // Posted so the follow-up runs after the current frame.
        binding.queryInput.post(new FocusRunnable(this, 2));
    }

    public final void selectTab(boolean past) {
        // Marked even when the tab does not change, so tapping the already-selected tab still
        // counts as a choice.
        tabChosen = true;
        // Example: showPast is false and selectTab(false) is called; it returns here without
        // redrawing or scrolling.
        if (showPast == past) {
            return;
        }
        showPast = past;
        // Redraws from the lists already loaded without starting a new load, then jumps to the top
        // so the other tab's old scroll position is not reused.
        showResults(StringUtils.trim(query).toString());
        binding.resultsView.scrollToPosition(0);
    }

    public final void registerObserver() {
        // Does nothing if already registered or if the permission check fails, which keeps a
        // single registration per start.
        if (observerRegistered || !CalendarAccess.hasCalendarPermission(this, false)) {
            return;
        }
        Object result;
        // The Kotlin Result pattern: success is Unit, any Throwable is wrapped as a failure. A
        // failure leaves observerRegistered false, so onStop skips unregistering and the next
        // onStart tries again.
        try {
            getContentResolver().registerContentObserver(
                    CalendarContract.Events.CONTENT_URI, true, calendarObserver);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        observerRegistered = !(result instanceof Result.Failure);
    }

    public final void search(final boolean refreshFromProvider) {
        Job job = searchJob;
        if (job != null) {
            // Cancels the previous load so a result for older text is not shown after a newer one
            // is requested.
            job.cancel(null);
        }
        // Uses the untrimmed length: a query of two spaces shows the clear button, yet is treated
        // below as empty and shows recents.
        binding.clearButton.setVisibility(query.length() > 0 ? View.VISIBLE : View.GONE);

        final String trimmedQuery = StringUtils.trim(query).toString();
        // A blank query hides the segments, results, empty state and progress, and shows only the
        // recent-searches panel.
        if (trimmedQuery.length() == 0) {
            // Empty query: show the recent searches instead of results
            binding.segmented.setVisibility(View.GONE);
            binding.resultsView.setVisibility(View.GONE);
            binding.emptyContainer.setVisibility(View.GONE);
            binding.progress.setVisibility(View.GONE);
            binding.recentContainer.setVisibility(View.VISIBLE);
            Logger.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                    new SearchRecentsCoroutine(this, null, 0), 3);
            return;
        }

        // refreshFromProvider is passed to the load coroutine unchanged; onCreate and onRestart
        // both pass true.
        searchJob = Logger.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new SearchLoadCoroutine(refreshFromProvider, this, trimmedQuery, null), 3);
    }

    public final void showResults(String trimmedQuery) {
        binding.recentContainer.setVisibility(View.GONE);
        binding.segmented.setVisibility(View.VISIBLE);
        // Each label is the string resource, a middle dot and that list's size, e.g. the upcoming
        // label followed by " · 3" for three events.
        binding.upcomingSegment.setText(
                getString(R.string.cal_search_upcoming) + " \u00b7 " + upcomingEvents.size());
        binding.pastSegment.setText(
                getString(R.string.cal_search_past) + " \u00b7 " + pastEvents.size());

        // Resolved from a theme attribute against the root view, so it follows the current theme.
        int primary = ThemeColors.resolveColor(com.core.support.baselib.R.attr.colorPrimaryDark, binding.rootView);

        // Each pair maps a segment to the showPast value it stands for; a segment is selected when
        // that value equals showPast.
        for (Pair2<TextView, Boolean> segment : Arrays.asList(
                new Pair2<>(binding.upcomingSegment, false),
                new Pair2<>(binding.pastSegment, true))) {
            TextView view = segment.first;
            boolean selected = segment.second.booleanValue() == showPast;
            // With showPast true, the past segment gets the selected background, the primary
            // colour and fake bold, while background resource 0 clears the upcoming segment's
            // background and its text turns white.
            view.setBackgroundResource(
                    selected ? R.drawable.bg_cal_segment_selected : 0);
            view.setTextColor(selected ? primary : getColor(R.color.white));
            view.getPaint().setFakeBoldText(selected);
            view.invalidate();
        }

        // Shows only one of the two lists at a time; their sizes are still both shown in the
        // labels above.
        List<CalendarEvent> items = showPast ? pastEvents : upcomingEvents;
        int today = CalendarDates.today();
        Map<Integer, List<CalendarEvent>> byDay = new LinkedHashMap<>();
        for (CalendarEvent event : items) {
            // Upcoming events that started before today are grouped under today: with today 100
            // and startDay 98 the key is 100. Past events keep their own start day.
            int key = showPast ? event.startDay : Math.max(event.startDay, today);
            // LinkedHashMap keeps keys in first-seen order, so group order follows the order of
            // the source list rather than being sorted here.
            List<CalendarEvent> dayItems = byDay.get(Integer.valueOf(key));
            if (dayItems == null) {
                dayItems = new ArrayList<>();
                byDay.put(Integer.valueOf(key), dayItems);
            }
            dayItems.add(event);
        }

        // Converted to pairs of day key and its events, in the same order as the map.
        List<kotlin.Pair<Integer, List<CalendarEvent>>> groups = new ArrayList<>(byDay.size());
        for (Map.Entry<Integer, List<CalendarEvent>> entry : byDay.entrySet()) {
            groups.add(new kotlin.Pair<>(entry.getKey(), entry.getValue()));
        }
        // The tokens are passed to the adapter along with the groups.
        List<String> tokens = SearchTermParser.tokenize(trimmedQuery);
        adapter.setItems(groups);
        adapter.setTerms(tokens);
        // A full refresh, since both the groups and the terms may have changed.
        adapter.notifyDataSetChanged();

        // An empty list swaps the results for the empty state, whose title and create button both
        // show the trimmed query.
        binding.resultsView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        binding.emptyContainer.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        if (items.isEmpty()) {
            binding.emptyTitle.setText(getString(R.string.cal_search_no_results, trimmedQuery));
            binding.createButton.setText(getString(R.string.cal_search_create, trimmedQuery));
        }
    }

    public final CharSequence highlightMatches(String title, List<String> tokens) {
        // Returns the plain title, with no spans, when no token matches.
        List<IntRange> ranges = SearchTermParser.findTokenRanges(title, tokens);
        if (ranges.isEmpty()) {
            return title;
        }
        int primary = ThemeColors.resolveColor(com.core.support.baselib.R.attr.colorPrimaryDark, binding.rootView);
        int highlightBg = getColor(R.color.cal_search_match_bg);
        SpannableString spannable = new SpannableString(title);
        // Each range is inclusive, so the span end is last + 1. Example: range 0..3 covers
        // characters 0 to 3 and is set as 0 to 4. Each range gets three spans: bold, primary text
        // colour and a highlight background.
        for (IntRange range : ranges) {
            spannable.setSpan(
                    new StyleSpan(Typeface.BOLD), range.getFirst(), range.getLast() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(
                    new ForegroundColorSpan(primary), range.getFirst(), range.getLast() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(
                    new BackgroundColorSpan(highlightBg), range.getFirst(), range.getLast() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** The last recent searches, newest first (read on a worker thread). */
    public static List<String> loadRecents(CalendarSearchActivity activity) {
        // Returns at most five queries, so the list may be empty but is never null.
        ArrayList<String> queries = new ArrayList<>();
        // The suggestions URI is built from an authority looked up for this activity.
        android.net.Uri uri = android.net.Uri.parse("content://" + unnamed.ColorResolver.getSearchAuthority(activity) + "/suggestions");
        // The cursor is closed by try-with-resources; a null cursor skips the loop, and "date
        // DESC" keeps the newest rows first, so with eight rows only the newest five are read.
        try (android.database.Cursor c = activity.getContentResolver().query(uri, new String[] {"query"}, null, null, "date DESC")) {
            while (c != null && c.moveToNext() && queries.size() < 5) {
                queries.add(c.getString(0));
            }
        } catch (RuntimeException e) {
            // No recent searches kept yet.
        }
        // If reading fails partway, the rows read before the exception are still returned.
        return queries;
    }
}
