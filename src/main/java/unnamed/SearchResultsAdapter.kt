/*
 * Builds a search-results list in which each item is one date section: a header with a day label
 * and a date, followed by a single card holding that day's events as rows separated by thin
 * dividers. The caller fills items and terms, and each bind clears and rebuilds the holder's views
 * from those two lists. Matching text in titles, locations and note snippets is styled through the
 * activity's highlightMatches. Tapping a row passes its event to ClickActionHandler.
 */
package unnamed

import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaridor.calendar.home.CalendarSearchActivity
import com.emailonline.officemail.amoemail.R
import java.util.Calendar
import java.util.Locale

/** Sectioned search results: rendered as ONE card per date (timeline look). */
class SearchResultsAdapter(private val activity: CalendarSearchActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each pair is a julian day and the events listed under it, one section per adapter position;
     * assigning it does not notify the adapter.
     */
    var items: List<Pair<Int, List<CalendarEvent>>> = emptyList()
    /**
     * Search terms used both for highlighting and for locating the note snippet.
     */
    var terms: List<String> = emptyList()

    override fun getItemCount() = items.size

    /**
     * Only one view type exists: the holder is an empty vertical container, and all children are
     * created in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = parent.context
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val root = holder.itemView as LinearLayout
        // A recycled holder still has the previous section's header and card, so they are removed
        // before new ones are added.
        root.removeAllViews()
        val (julianDay, evs) = items[position]
        // Read once so the whole bind uses the same term list.
        val termsNow = terms
        val density = activity.resources.displayMetrics.density

        // Converts dp to whole pixels, e.g. dp(14) at density 2.0 gives 28.
        fun dp(v: Int) = (v * density).toInt()

        // ━━━━━━━━━━━━━━ DATE HEADER — "Today  Apr 14" ━━━━━━━━━━━━━━
        val header = LinearLayout(activity).apply {
            gravity = Gravity.BOTTOM
            setPadding(0, dp(14), 0, dp(8))
        }
        val todayJD = CalendarDates.today()
        // Adds twelve hours to the day's calendar time, so formatting uses a midday instant within
        // that date.
        val anchorMs = CalendarDates.calendarFor(julianDay).timeInMillis + 12L * 60 * 60 * 1000
        val isThisYear = CalendarDates.calendarFor(julianDay).get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)

        // Day label (Today / Tomorrow / weekday name) — single line via formatDateTime
        val dayLabel = TextView(activity).apply {
            // Julian days compare as plain integers: if today is 2460000, section 2460001 reads
            // Tomorrow, and any other day shows its weekday name.
            text = when {
                julianDay == todayJD -> context.getString(R.string.today)
                julianDay == todayJD + 1 -> context.getString(R.string.tomorrow)
                else -> DateUtils.formatDateTime(context, anchorMs,
                    DateUtils.FORMAT_SHOW_WEEKDAY
                ).replaceFirstChar { it.titlecase(Locale.getDefault()) }
            }
            textSize = 15f
            paint.isFakeBoldText = true
            setTextColor(if (julianDay == todayJD) ThemeColors.resolveColor(com.core.support.baselib.R.attr.colorPrimaryDark, this) else context.getColor(R.color.cal_text_primary))
        }
        header.addView(dayLabel)

        // Date (Apr 16 / Nov 10, 2027) — year only outside the current year, smaller + grey
        val dateLabel = TextView(activity).apply {
            text = DateUtils.formatDateTime(context, anchorMs,
                DateUtils.FORMAT_SHOW_DATE or (if (isThisYear) DateUtils.FORMAT_NO_YEAR else DateUtils.FORMAT_SHOW_YEAR)
            )
            textSize = 12f
            setTextColor(context.getColor(R.color.cal_text_secondary))
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginStart = dp(8) }
        }
        header.addView(dateLabel)
        root.addView(header)

        // ━━━━━━━━━━━━━━ EVENTS CARD ━━━━━━━━━━━━━━
        val card = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.bg_cal_card)
            clipToOutline = true
        }
        val timeFmt = android.text.format.DateFormat.getTimeFormat(activity)

        evs.forEachIndexed { ei, e ->
            if (ei > 0) {
                val iv = View(activity).apply {
                    setBackgroundColor(activity.getColor(R.color.cal_border))
                    // Height is at least one pixel: at density 0.75, toInt() gives 0, so max makes
                    // it 1.
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, kotlin.math.max(density.toInt(), 1))
                }
                card.addView(iv)
            }
            val row = LayoutInflater.from(activity).inflate(R.layout.item_cal_agenda_row, card, false)
            val tvTime = row.requireViewById<TextView>(R.id.tv_time)
            // All-day events show a label; an event whose start day is not this section's day
            // shows its start date instead of a time; others show the start time.
            when {
                e.allDay -> tvTime.text = activity.getString(R.string.invite_all_day)
                e.startDay != julianDay -> tvTime.text = DateUtils.formatDateTime(
                    activity, e.startMillis, DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
                else -> tvTime.text = timeFmt.format(e.startMillis)
            }
            // mutate() keeps this tint from reaching other rows that share the same dot drawable.
            row.requireViewById<View>(R.id.v_dot).background.mutate().setTint(e.color)
            val title = e.title?.takeIf { it.isNotBlank() } ?: activity.getString(R.string.no_title_label)
            row.requireViewById<TextView>(R.id.tv_title).text = activity.highlightMatches(title, termsNow)

            val subView = row.requireViewById<TextView>(R.id.tv_sub)
            var built: CharSequence? = null
            val pending = if (e.isPending()) activity.getString(R.string.cal_pending_reply) else null
            val loc = e.location?.takeIf { it.isNotBlank() }
            // With a location, the subtitle is the location, plus the pending-reply text joined by
            // " · " when the event is pending.
            if (loc != null) {
                built = activity.highlightMatches(listOf(loc, pending).filterNotNull().joinToString(" · "), termsNow)
            } else {
                // Whitespace runs become single spaces, so token ranges are measured in the
                // flattened text.
                val notes = e.description?.replace(Regex("\\s+"), " ")?.trim()
                val firstRange = if (notes.isNullOrEmpty()) null
                    else (SearchTermParser.findTokenRanges(notes, termsNow) as List<IntRange>).firstOrNull()
                if (notes != null && firstRange != null) {
                    // The snippet starts up to 24 characters before the first match: a match at
                    // index 40 starts at 16 with "…" in front; a match at 10 starts at 0 with no
                    // prefix.
                    val pad = 24
                    val start = (firstRange.first - pad).coerceAtLeast(0)
                    val prefix = if (start > 0) "…" else ""
                    built = activity.highlightMatches(prefix + notes.substring(start), termsNow)
                } else built = pending ?: ""
            }
            subView.text = built
            // An empty subtitle is hidden so the row does not keep a blank line.
            subView.visibility = if ((built?.length ?: 0) > 0) View.VISIBLE else View.GONE

            row.setOnClickListener(ClickActionHandler(0, activity, e))
            card.addView(row)
        }
        root.addView(card)
    }
}
