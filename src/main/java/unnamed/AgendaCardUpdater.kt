/*
 * Fills the agenda card from calendar data. loadAgenda reads today's events, nearby events and
 * pending invitations away from the calling context, and AgendaCardUpdater.invoke writes the
 * result into the card's views. When today has events, the agenda layout shows a header, up to two
 * rows and a count of the rest. Otherwise the empty layout shows a seven-day strip with event dots
 * and the next event. In both cases the bar texts are set, the single invite view is moved into
 * the selected layout or hidden, and the card is made visible last.
 */
package unnamed

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.quaridor.calendar.AgendaCardView
import com.core.support.baselib.R as BaseR
import com.emailonline.officemail.amoemail.R
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A suspend function object bound to one card and context, and each invocation refreshes every
 * view of that card. The completion constructor argument is not stored.
 */
internal class AgendaCardUpdater(
    private val cardView: AgendaCardView,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. The card's views are read into locals up front so that both
     * branches and the invite block share the same references.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val c = cardView
        val emptyLayout = c.emptyLayout
        val barNextText = c.barNextText
        val barTodayText = c.barTodayText
        val agendaLayout = c.agendaLayout
        val barMoreText = c.barMoreText
        val now = System.currentTimeMillis()
        // Loading runs on Dispatchers.IO, and withContext then resumes in the caller's context, so
        // all view updates below run where invoke was called.
        val data =
            withContext(Dispatchers.IO) { loadAgenda(context, CalendarDates.today(), c, now) }

        val today = data.todayEvents
        if (today.isNotEmpty()) {
            // ── FLOW: data → view ─────────────────────────────────────────
            val shown = today.sortedWith(compareBy({ !it.allDay }, { it.startMillis }))
            val morePill = c.moreText

            c.setSelectedView(agendaLayout)
            // Noon of today, as abbreviated weekday and date without the year.
            c.headerText.text = "${c.context.getString(R.string.agenda_card_today)}, ${
                DateUtils.formatDateTime(
                    c.context,
                    CalendarDates.startOfDay(CalendarDates.today()).timeInMillis + 43_200_000L,
                    DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL,
                )
            }"

            val rowsLayout = c.rowsLayout
            // Rows are rebuilt from scratch on each call, so rows from an earlier refresh never
            // pile up.
            rowsLayout.removeAllViews()
            val inflater = LayoutInflater.from(c.context)
            // Only the first two sorted events get rows, and the rest are counted in the pill
            // below.
            val rowEvents = shown.take(2)
            rowEvents.forEachIndexed { index, event ->
                val row = inflater.inflate(R.layout.item_agenda_card_row, rowsLayout, false)
                // mutate() gives this row's drawable its own state, so tinting one dot does not
                // recolor other views that share the same background.
                val colorDot = row.requireViewById<View>(R.id.v_agenda_color).background.mutate()
                colorDot.setTint(event.color)

                row.requireViewById<TextView>(R.id.tv_agenda_time).text =
                    if (event.allDay) c.context.getString(R.string.invite_all_day)
                    else DateFormat.getTimeFormat(c.context).format(event.startMillis)
                row.requireViewById<TextView>(R.id.tv_agenda_title).text =
                    event.title?.takeIf { it.isNotBlank() } ?: c.context.getString(R.string.no_title_label)

                val badge = row.requireViewById<TextView>(R.id.tv_agenda_badge)
                // Only the first row gets a badge, and only when that event has a start time.
                // Other rows keep the badge as it was inflated.
                if (index == 0 && !event.allDay) {
                    // Integer division truncates toward zero. An event 90 s ahead gives 1 minute,
                    // and one 30 s ahead gives 0, which coerceAtLeast lifts to 1.
                    val mins = ((event.startMillis - now) / 60_000).toInt()
                    // Events that have already started read as now, and those under an hour away
                    // read as in N minutes. Later events get no text, which hides the badge below.
                    badge.text = when {
                        event.startMillis <= now -> c.context.getString(R.string.agenda_card_now)
                        mins < 60 -> c.context.getString(
                            R.string.agenda_card_in_minutes,
                            mins.coerceAtLeast(1)
                        )

                        else -> null
                    }
                    badge.visibility = if (badge.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                row.setOnClickListener { c.onResume(event, "event") }
                rowsLayout.addView(row)
            }
            // For example, five events today fill two rows, so the pill shows 3.
            val more = today.size - rowEvents.size
            morePill.visibility = if (more > 0) View.VISIBLE else View.GONE
            if (more > 0) morePill.text = c.context.getString(R.string.agenda_card_more, more)

            barTodayText.setText(R.string.agenda_card_today)

            barNextText.text = c.context.getString(
                R.string.agenda_bar_next,
                if (shown.first().allDay) c.context.getString(R.string.invite_all_day)
                else DateFormat.getTimeFormat(c.context).format(shown.first().startMillis),
                shown.first().title?.takeIf { it.isNotBlank() } ?: c.context.getString(R.string.no_title_label)
            )

            // The bar already names the first event, so the count excludes it. Five events give
            // +4, and a single event hides the count.
            barMoreText.visibility = if (today.size > 1) View.VISIBLE else View.GONE
            if (today.size > 1) barMoreText.text = "+${today.size - 1}"
            c.onCreate(today.size, "events")
        } else {
            // ── FLOW: data → view (empty) ──────────────────────────────────
            val next = data.upcoming
            val weekCounts = data.weekCounts
            c.setSelectedView(emptyLayout)
            val todayKey = CalendarDates.today()
            // The empty header uses the same noon-of-today date as the agenda header, placed into
            // the empty-day string.
            c.requireViewById<TextView>(R.id.tv_empty_header).text = c.context.getString(
                R.string.agenda_card_empty_today, DateUtils.formatDateTime(
                    c.context,
                    CalendarDates.startOfDay(todayKey).timeInMillis + 43_200_000L,
                    DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL,
                )
            )

            val firstDay = Calendar.getInstance().firstDayOfWeek
            // Steps back to the locale's first day of the week. On a Wednesday (DAY_OF_WEEK 4)
            // with Sunday first (1), the offset is (4-1+7)%7 = 3; with Monday first (2), it is 2.
            // Adding 7 before the modulo keeps the offset non-negative.
            val monday = todayKey - ((CalendarDates.startOfDay(todayKey)
                .get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7)
            val miniWeek = c.requireViewById<LinearLayout>(R.id.mini_week)
            // The strip is rebuilt on every call.
            miniWeek.removeAllViews()

            val todayJdn = CalendarDates.today()
            val dotMargin = 2
            val dim = c.resources.displayMetrics.density
            val textPrimary =
                ThemeColors.resolveColor(BaseR.attr.colorPrimaryDark, c)
            val accentColor = ThemeColors.resolveColor(BaseR.attr.colorPrimary, c)
            // Builds seven columns, one per day starting at monday. Zero width with weight 1 gives
            // each column an equal share of the row.
            for (it in 0..6) {
                val jdn = monday + it
                val date = CalendarDates.startOfDay(jdn)
                val isToday = jdn == todayJdn
                val col = LinearLayout(c.context).apply {
                    orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER_HORIZONTAL
                    layoutParams =
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                            .apply { marginStart = dim.toInt(); marginEnd = dim.toInt() }
                    setPadding(0, (dim * 5).toInt(), 0, (dim * 4).toInt())
                    if (isToday) setBackgroundResource(R.drawable.bg_cal_white_round)
                    // Tapping a column opens that column's day number, since jdn is captured
                    // separately in each iteration.
                    setOnClickListener { c.openDay(jdn) }
                }
                // Day-of-week label
                col.addView(TextView(c.context).apply {
                    text = run {
                        // In Vietnamese, weekdays show as T followed by the Calendar day number
                        // (Monday, 2, gives T2), and Sunday shows as CN. Other languages use the
                        // platform's short weekday name.
                        val va = Locale.getDefault().language == "vi"
                        if (va) {
                            when (date.get(Calendar.DAY_OF_WEEK)) {
                                Calendar.SUNDAY -> "CN"
                                else -> "T${date.get(Calendar.DAY_OF_WEEK)}"
                            }
                        } else {
                            DateUtils.getDayOfWeekString(
                                date.get(Calendar.DAY_OF_WEEK),
                                DateUtils.LENGTH_SHORT
                            )
                        }
                    }; gravity = Gravity.CENTER; textSize = 11f
                    setTextColor(if (isToday) textPrimary else context.getColor(R.color.cal_text_secondary))
                })
                // Day number
                col.addView(TextView(c.context).apply {
                    text = date.get(Calendar.DAY_OF_MONTH).toString()
                    gravity = Gravity.CENTER; textSize = 15f
                    // Today's number is drawn in bold.
                    paint.isFakeBoldText = isToday
                    setTextColor(if (isToday) textPrimary else context.getColor(R.color.cal_text_primary))
                })
                // Event dot
                val hasEvent = weekCounts.any { wEvent -> jdn in wEvent.startDay..wEvent.endDay }
                col.addView(View(c.context).apply {
                    // The dot is dotMargin*2 dp square with a top gap of dotMargin dp. At density
                    // 3 that is 12 px and 6 px.
                    layoutParams =
                        LinearLayout.LayoutParams((dotMargin * 2 * dim).toInt(), (dotMargin * 2 * dim).toInt()).apply { topMargin = (dotMargin * dim).toInt() }
                    setBackgroundResource(R.drawable.bg_cal_dot)
                    background.mutate().setTint(accentColor)
                    // INVISIBLE rather than GONE keeps the dot's space, so columns with and
                    // without dots stay the same height.
                    visibility = if (hasEvent) View.VISIBLE else View.INVISIBLE
                })
                miniWeek.addView(col)
            }

            val nextLayout = c.requireViewById<View>(R.id.ll_next)
            val nextTitle = c.requireViewById<TextView>(R.id.tv_next_title)
            val nextWhen = c.requireViewById<TextView>(R.id.tv_next_when)
            val nextDot = c.requireViewById<View>(R.id.v_next_color)
            // With no upcoming event, this block shows placeholder texts, and tapping it opens
            // today instead.
            if (next != null) {
                nextTitle.text = next.title?.takeIf { it.isNotBlank() } ?: c.context.getString(R.string.no_title_label)
                nextWhen.text = DateUtils.formatDateTime(
                    c.context,
                    next.startMillis,
                    DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE or (if (!next.allDay) DateUtils.FORMAT_SHOW_TIME else 0)
                )
                nextDot.background.mutate().setTint(next.color)
                nextDot.visibility = View.VISIBLE
                nextLayout.setOnClickListener { c.onResume(next, "next") }
            } else {
                nextTitle.setText(R.string.agenda_card_nothing_upcoming)
                nextWhen.setText(R.string.agenda_card_next_days)
                nextDot.visibility = View.GONE
                nextLayout.setOnClickListener { c.openDay(CalendarDates.today()) }
            }

            barTodayText.setText(R.string.agenda_bar_empty)
            barMoreText.visibility = View.GONE
            // The bar's date format has no FORMAT_SHOW_DATE flag, unlike the next-event line
            // above.
            barNextText.text = if (next != null) c.context.getString(
                R.string.agenda_bar_next,
                DateUtils.formatDateTime(
                    c.context,
                    next.startMillis,
                    DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL or (if (!next.allDay) DateUtils.FORMAT_SHOW_TIME else 0)
                ),
                next.title?.takeIf { it.isNotBlank() } ?: c.context.getString(R.string.no_title_label)
            ) else c.context.getString(R.string.agenda_card_nothing_upcoming)
            c.onCreate(0, "empty")
        }

        // ── Invites block (orthogonal to the events/empty split) ──────────
        val invites = data.pendingInvites
        val barCardText = c.barInviteText

        val localUpcoming = c.inviteText

        // Re-host (or remove) the single localUpcoming view each settle.
        (localUpcoming.parent as? ViewGroup)?.removeView(localUpcoming)
        barCardText.visibility = if (invites.isEmpty()) View.GONE else View.VISIBLE
        // The count text is set even when it is zero, but in that case the view is hidden.
        barCardText.text = invites.size.toString()
        // In both branches the detached view gets exactly one parent: the card itself, hidden, or
        // the selected layout. Adding it while still attached elsewhere would throw
        // IllegalStateException.
        if (invites.isEmpty()) {
            localUpcoming.visibility = View.GONE
            c.addView(localUpcoming)
        } else {
            // This relies on setSelectedView having run earlier in the same call, so the host is
            // whichever layout the branch selected.
            val host = if (c.selectedView == agendaLayout) agendaLayout else emptyLayout
            val dim = c.resources.displayMetrics.density
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = (dim * 6).toInt()
                // Only the agenda layout gets an end gap.
                marginEnd = if (host == agendaLayout) (8 * dim).toInt() else 0
            }
            host.addView(localUpcoming, lp)
            val invite = invites.first()
            val subject = invite.title?.takeIf { it.isNotBlank() }
                ?: c.context.getString(R.string.no_title_label)
            // invites.size picks the plural form and is also the first format argument. The first
            // invite's subject, or the no-title text, is the second argument.
            localUpcoming.text = c.resources.getQuantityString(
                R.plurals.agenda_card_pending_invites,
                invites.size,
                invites.size,
                subject,
            )
            localUpcoming.visibility = View.VISIBLE
            localUpcoming.setOnClickListener { c.onExportToDevice("invites", true) }
        }

        // The card is shown last, once every view has been filled in.
        c.visibility = View.VISIBLE
    }
}

/** One load of the agenda card: today's events, or the next one and this week's; invitations waiting for an answer. */
internal class AgendaData(
    val todayEvents: List<CalendarEvent>,
    val upcoming: CalendarEvent?,
    val weekCounts: List<CalendarEvent>,
    val pendingInvites: List<CalendarEvent>,
)

/** Reads the agenda card's data for the day (Julian) at now; the next event is looked for in the coming week. */
internal fun loadAgenda(context: Context, today: Int, card: AgendaCardView, now: Long): AgendaData {
    /**
     * Without calendar permission, every list is empty and upcoming is null. That sends invoke to
     * the empty layout with no dots, the placeholder next block and no invites.
     */
    if (!com.obmevik.emailavn.ui.calendar.CalendarAccess.hasCalendarPermission(context, false)) {
        return AgendaData(emptyList(), null, emptyList(), emptyList())
    }
    val todayEvents = CalendarDates.queryEvents(context, today, today)
    /**
     * A single query from a week back to 60 days ahead feeds the next event, the week's dots and
     * the invites.
     */
    val coming = CalendarDates.queryEvents(context, today - 7, today + 60)
    /**
     * Picks the first event in query order that starts after now and no later than a week from
     * today.
     */
    val upcoming = coming.firstOrNull { it.startMillis > now && it.startDay <= today + 7 }
    /**
     * Keeps events that overlap today-7 through today+7, both inclusive. That window covers any
     * seven-day strip containing today.
     */
    val weekCounts = coming.filter { it.endDay >= today - 7 && it.startDay <= today + 7 }
    /**
     * Keeps pending events that have not yet ended. distinctBy keeps only the first event for each
     * id.
     */
    val invites = coming.filter { it.isPending() && it.endMillis > now }.distinctBy { it.id }
    return AgendaData(todayEvents, upcoming, weekCounts, invites)
}
