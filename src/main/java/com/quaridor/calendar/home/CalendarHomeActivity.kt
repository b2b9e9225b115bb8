package com.quaridor.calendar.home

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.text.format.DateUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.emailonline.officemail.amoemail.R
import com.obmevik.emailavn.ui.calendar.CalendarAccess
import com.quaridor.calendar.host.CalendarBaseActivity
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActionClickListener
import unnamed.ActivityClickListener
import unnamed.AgendaItem
import unnamed.CalendarAgendaAdapter
import unnamed.CalendarDates
import unnamed.CalendarEvent
import unnamed.CalendarEventAdapter
import unnamed.CalendarHeaderUpdateCoroutine
import unnamed.CalendarHomeBinding
import unnamed.CalendarLoadCoroutine
import unnamed.CalendarMonthAdapter
import unnamed.CalendarRefreshCoroutine
import unnamed.CallbackAdapter4
import unnamed.ClickActionListener
import unnamed.ClickDispatcher
import unnamed.ClickHandler2
import unnamed.ClickHandler3
import unnamed.DayHeader
import unnamed.EmptyState
import unnamed.EventStripRenderer
import unnamed.GestureTouchListener
import unnamed.NewEventSheet
import unnamed.PendingInvitesHeader
import unnamed.TimelineHourScroller
import unnamed.ThemeColors
import unnamed.ViewMode

/**
 * The calendar's home: a month grid with the selected day's events, a week (or day) timeline, or
 * the agenda of the next 60 days. Opened with "source", and optionally "calendar_mode" and
 * "beginTime".
 */
class CalendarHomeActivity : CalendarBaseActivity() {
    lateinit var binding: CalendarHomeBinding

    @JvmField
    val adapter = CalendarMonthAdapter(this)

    @JvmField
    val eventAdapter = CalendarEventAdapter(this)

    @JvmField
    val agendaAdapter = CalendarAgendaAdapter(this)

    /** The selected day's events (month mode), as the header last loaded them. */
    @JvmField
    var dayEvents: List<CalendarEvent> = emptyList()

    /** The selected day (Julian day). */
    @JvmField
    var selectedDay: Int = CalendarDates.today()

    /** The selected column of the week strip. */
    @JvmField
    var selectedIndex: Int = 0

    /** The month page shown (months since January 1970), or the selected day in week and day modes. */
    @JvmField
    var currentPage: Int = 0

    @JvmField
    var viewMode: ViewMode = ViewMode.MONTH

    @JvmField
    val firstDayOfWeek: Lazy<Int> = lazy { Calendar.getInstance().firstDayOfWeek }

    @JvmField
    var observerRegistered = false

    @JvmField
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CallbackAdapter4(this, 1) as ActivityResultCallback<Map<String, Boolean>>)

    private val calendarObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            refreshCalendar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CalendarHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val begin = intent.getLongExtra("beginTime", 0L)
        if (begin > 0) selectedDay = CalendarDates.toDayIndex(begin)
        savedInstanceState?.let { selectedDay = it.getInt("day", selectedDay) }
        val mode = savedInstanceState?.getString("mode") ?: intent.getStringExtra("calendar_mode")
        viewMode = ViewMode.values().firstOrNull { it.name == mode } ?: ViewMode.MONTH

        binding.btnBack.setOnClickListener(ActionClickListener(this, 2))
        binding.tvTitle.setOnClickListener(ClickActionListener(this, 0))
        binding.btnToday.setOnClickListener(ClickHandler2(this, 2))
        binding.btnSearch.setOnClickListener(ClickDispatcher(this, 2))
        binding.btnMore.setOnClickListener(ClickHandler3(this, 0))
        binding.btnAdd.setOnClickListener { openNewEvent() }
        binding.tabMonth.setOnClickListener { switchMode(ViewMode.MONTH) }
        binding.tabWeek.setOnClickListener { switchMode(ViewMode.WEEK) }
        binding.tabAgenda.setOnClickListener { switchMode(ViewMode.AGENDA) }

        buildWeekdayHeader()
        binding.monthPager.adapter = adapter
        binding.monthPager.setCurrentItem(monthPageOf(selectedDay), false)
        binding.monthPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (viewMode != ViewMode.MONTH) return
                currentPage = position
                // A month swiped to selects its first day, or today when today is in it.
                if (monthPageOf(selectedDay) != position) {
                    val today = CalendarDates.today()
                    selectedDay = if (monthPageOf(today) == position) today else firstDayOfMonthPage(position)
                    loadDay(selectedDay)
                    adapter.notifyDataSetChanged()
                }
                updateTitle()
            }
        })
        binding.rvDayEvents.layoutManager = LinearLayoutManager(this)
        binding.rvDayEvents.adapter = eventAdapter
        binding.rvAgenda.layoutManager = LinearLayoutManager(this)
        binding.rvAgenda.adapter = agendaAdapter
        binding.timeline.listener = unnamed.TimelineListener { openEvent(it) }
        val swipe = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (e1 == null || abs(e2.x - e1.x) < abs(e2.y - e1.y) * 2) return false
                val step = if (viewMode == ViewMode.WEEK) 7 else 1
                showDate(selectedDay + if (e2.x < e1.x) step else -step)
                return true
            }
        })
        binding.timeline.setOnTouchListener(GestureTouchListener(swipe))

        if (!CalendarAccess.hasCalendarPermission(this, true)) {
            permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR))
        }
        switchMode(viewMode)
    }

    override fun onStart() {
        super.onStart()
        registerObserver()
    }

    override fun onRestart() {
        super.onRestart()
        refreshCalendar()
    }

    override fun onStop() {
        if (observerRegistered) contentResolver.unregisterContentObserver(calendarObserver)
        observerRegistered = false
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("day", selectedDay)
        outState.putString("mode", viewMode.name)
    }

    /** The .ics file picked from the menu's import goes to ImportActivity. */
    @Deprecated("The menu starts the picker with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == 7301 && resultCode == RESULT_OK && uri != null) {
            startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, uri).setClass(this, com.quaridor.calendar.ImportActivity::class.java))
        }
    }

    /** Watches the calendar provider once the permission is there; a change reloads what is shown. */
    fun registerObserver() {
        if (observerRegistered || !CalendarAccess.hasCalendarPermission(this, false)) return
        contentResolver.registerContentObserver(CalendarContract.CONTENT_URI, true, calendarObserver)
        observerRegistered = true
    }

    fun onPermissionsGranted() {
        registerObserver()
        refreshCalendar()
    }

    fun onSyncRequested() {
        refreshCalendar()
    }

    fun onLunarToggled() {
        refreshCalendar()
    }

    fun switchMode(mode: ViewMode) {
        viewMode = mode
        binding.monthContainer.visibility = if (mode == ViewMode.MONTH) View.VISIBLE else View.GONE
        binding.weekContainer.visibility = if (mode == ViewMode.WEEK || mode == ViewMode.DAY) View.VISIBLE else View.GONE
        binding.rvAgenda.visibility = if (mode == ViewMode.AGENDA) View.VISIBLE else View.GONE
        val accent = getColor(R.color.cal_accent)
        val plain = getColor(R.color.cal_text_secondary)
        binding.tabMonth.setTextColor(if (mode == ViewMode.MONTH) accent else plain)
        binding.tabWeek.setTextColor(if (mode == ViewMode.WEEK || mode == ViewMode.DAY) accent else plain)
        binding.tabAgenda.setTextColor(if (mode == ViewMode.AGENDA) accent else plain)
        if (mode == ViewMode.WEEK || mode == ViewMode.DAY) {
            // Opens the timeline at the working day, or at the current hour today.
            binding.scrollView.post(TimelineHourScroller(this))
        }
        showDate(selectedDay)
    }

    /** Selects the day and shows it in the current mode. */
    fun showDate(day: Int) {
        selectedDay = day
        when (viewMode) {
            ViewMode.MONTH -> {
                currentPage = monthPageOf(day)
                if (binding.monthPager.currentItem != currentPage) binding.monthPager.setCurrentItem(currentPage, false)
                adapter.notifyDataSetChanged()
                loadDay(day)
            }
            ViewMode.WEEK, ViewMode.DAY -> {
                currentPage = day
                selectedIndex = day - weekPageOf(day)
                buildWeekStrip()
                renderTimeline()
            }
            ViewMode.AGENDA -> loadAgenda()
        }
        updateTitle()
    }

    /** In day mode, selects the week strip's column. */
    fun showItem(position: Int) {
        selectedIndex = position
        showDate(weekPageOf(selectedDay) + position)
    }

    /** Shows the month page, selecting the given day (a Number) or keeping the selected one. */
    fun openPage(page: Int, day: Any?) {
        val target = (day as? Number)?.toInt()
            ?: if (monthPageOf(selectedDay) == page) selectedDay else firstDayOfMonthPage(page)
        showDate(target)
    }

    fun navigateTo(page: Int, day: Any?) {
        openPage(page, day)
    }

    /** Reloads whatever the current mode shows. */
    fun refreshCalendar() {
        if (!::binding.isInitialized) return
        showDate(selectedDay)
    }

    /** The first day (Julian) of the week holding the day. */
    fun weekPageOf(day: Int): Int {
        val dow = CalendarDates.startOfDay(day).get(Calendar.DAY_OF_WEEK)
        return day - (dow - firstDayOfWeek.value + 7) % 7
    }

    /** A day's events, all-day ones first (read on a worker thread). */
    fun loadEventsForDay(day: Int): List<CalendarEvent> {
        if (!CalendarAccess.hasCalendarPermission(this, false)) return emptyList()
        return CalendarDates.queryEvents(this, day, day).sortedWith(compareBy({ !it.allDay }, { it.startMillis }))
    }

    /** The events of the week starting weekIndex (week mode) or of the day dayIndex (day mode). */
    fun loadEventsForPage(weekIndex: Int, dayIndex: Int): List<CalendarEvent> {
        if (!CalendarAccess.hasCalendarPermission(this, false)) return emptyList()
        return if (viewMode == ViewMode.WEEK) CalendarDates.queryEvents(this, weekIndex, weekIndex + 6)
        else CalendarDates.queryEvents(this, dayIndex, dayIndex)
    }

    fun openEvent(event: CalendarEvent) {
        startActivity(unnamed.AdEventReporter.createEventDetailIntent(this, event.id, event.startMillis, event.endMillis, event.allDay))
    }

    fun onCalendarEventClick(event: CalendarEvent) {
        openEvent(event)
    }

    /** Writes this account's answer to an invitation (1 accepted, 4 tentative, 2 declined). */
    fun applyCalendarChange(invite: CalendarEvent, status: Int) {
        val values = ContentValues()
        values.put(CalendarContract.Attendees.ATTENDEE_STATUS, status)
        contentResolver.update(
            CalendarContract.Attendees.CONTENT_URI, values,
            "event_id=? AND attendeeEmail=?", arrayOf(invite.id.toString(), invite.ownerAccount ?: "")
        )
        val self = ContentValues()
        self.put(CalendarContract.Events.SELF_ATTENDEE_STATUS, status)
        contentResolver.update(
            android.content.ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, invite.id), self, null, null
        )
    }

    fun answerInvite(invite: CalendarEvent, status: Int) {
        lifecycleScope.launch { CalendarRefreshCoroutine(this@CalendarHomeActivity, invite, status).invoke(this) }
    }

    /** The agenda's text for a list with nothing in it. */
    fun bindEmptyState(container: LinearLayout) {
        container.addView(inflateEmptyView(this, container))
    }

    private fun openNewEvent() {
        val args = Bundle()
        args.putInt("day", selectedDay)
        args.putString("source", "calendar")
        val sheet = NewEventSheet()
        sheet.arguments = args
        sheet.show(supportFragmentManager, "new_event")
    }

    private fun loadDay(day: Int) {
        lifecycleScope.launch { CalendarHeaderUpdateCoroutine(day, this@CalendarHomeActivity) }
    }

    private fun renderTimeline() {
        val week = viewMode == ViewMode.WEEK
        binding.timeline.dayCount = if (week) 7 else 1
        binding.timeline.dayOffset = if (week) weekPageOf(selectedDay) else selectedDay
        val renderer = EventStripRenderer(this, if (week) weekPageOf(selectedDay) else selectedDay, selectedDay)
        lifecycleScope.launch { renderer.render() }
    }

    private fun loadAgenda() {
        val start = CalendarDates.today()
        lifecycleScope.launch {
            val loaded = withContext(Dispatchers.IO) {
                if (CalendarAccess.hasCalendarPermission(this@CalendarHomeActivity, false)) CalendarLoadCoroutine(this@CalendarHomeActivity, start)
                else null
            }
            val items = ArrayList<AgendaItem>()
            if (loaded != null) {
                @Suppress("UNCHECKED_CAST")
                val invites = (loaded.first as List<CalendarEvent>).filter { it.isPending() }.distinctBy { it.id }
                if (invites.isNotEmpty()) items.add(PendingInvitesHeader(invites))
                @Suppress("UNCHECKED_CAST")
                items.addAll(loaded.second as List<DayHeader>)
                if (items.size == 1 && invites.isNotEmpty()) items.add(EmptyState)
            }
            agendaAdapter.items = items
            agendaAdapter.notifyDataSetChanged()
        }
    }

    private fun updateTitle() {
        val day = if (viewMode == ViewMode.MONTH) firstDayOfMonthPage(currentPage) else selectedDay
        binding.tvTitle.text = if (viewMode == ViewMode.AGENDA) getString(R.string.cal_mode_agenda)
        else DateUtils.formatDateTime(
            this, CalendarDates.startOfDay(day).timeInMillis + 43_200_000L,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR
        ).replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }

    private fun buildWeekdayHeader() {
        val cal = Calendar.getInstance()
        for (i in 0 until 7) {
            cal.set(Calendar.DAY_OF_WEEK, (firstDayOfWeek.value - 1 + i) % 7 + 1)
            binding.weekdayHeader.addView(TextView(this).apply {
                text = DateUtils.getDayOfWeekString(cal.get(Calendar.DAY_OF_WEEK), DateUtils.LENGTH_SHORT)
                gravity = Gravity.CENTER
                textSize = 12f
                setTextColor(getColor(R.color.cal_text_muted))
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            })
        }
    }

    private fun buildWeekStrip() {
        val strip = binding.weekStrip
        strip.removeAllViews()
        val first = weekPageOf(selectedDay)
        val today = CalendarDates.today()
        val accent = ThemeColors.resolveColor(this, com.core.support.baselib.R.attr.colorPrimary, getColor(R.color.cal_accent))
        for (i in 0 until 7) {
            val day = first + i
            val cal = CalendarDates.startOfDay(day)
            strip.addView(TextView(this).apply {
                text = DateUtils.getDayOfWeekString(cal.get(Calendar.DAY_OF_WEEK), DateUtils.LENGTH_SHORT) +
                    "\n" + cal.get(Calendar.DAY_OF_MONTH)
                gravity = Gravity.CENTER
                setPadding(0, 8, 0, 8)
                paint.isFakeBoldText = day == selectedDay
                setTextColor(if (day == selectedDay || day == today) accent else getColor(R.color.cal_text_primary))
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                setOnClickListener(ActivityClickListener(this@CalendarHomeActivity, i, 0))
            })
        }
    }

    private fun monthPageOf(day: Int): Int {
        val cal = CalendarDates.startOfDay(day)
        return (cal.get(Calendar.YEAR) - 1970) * 12 + cal.get(Calendar.MONTH)
    }

    private fun firstDayOfMonthPage(page: Int): Int {
        val cal = Calendar.getInstance()
        cal.clear()
        cal.set(1970 + page / 12, page % 12, 1, 12, 0)
        return CalendarDates.toDayIndex(cal.timeInMillis)
    }

    companion object {
        @JvmField val stable = 0
        @JvmField val marker = 0
        @JvmField val flags = 0
        @JvmField val DEFAULT_FLAG = 0
        @JvmField val DEFAULT_TAB = 0
        @JvmField val NO_FLAGS = 0
        @JvmField val displayMode = 0
        @JvmField val stableFlags = 0

        /** The text a day with no events shows. */
        @JvmStatic
        fun createEmptyView(activity: Context, parent: ViewGroup): TextView = TextView(activity).apply {
            setText(R.string.cal_no_events)
            gravity = Gravity.CENTER
            setPadding(0, 48, 0, 48)
            setTextColor(activity.getColor(R.color.cal_text_muted))
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        @JvmStatic
        fun inflateEmptyView(activity: Context, parent: ViewGroup): View =
            createEmptyView(activity, parent).apply { setText(R.string.cal_no_events_agenda) }
    }
}
