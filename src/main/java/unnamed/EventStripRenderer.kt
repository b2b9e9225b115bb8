/*
 * Loads one calendar page's events off the main thread. If that page is still the one shown in
 * week or day mode, it passes them to the timeline and rebuilds the all-day strip. The strip shows
 * at most three chips, one per distinct event id. Each chip is tinted with its event's color and
 * opens the event through CalendarHomeClickListener when tapped.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quaridor.calendar.home.CalendarHomeActivity
import com.emailonline.officemail.amoemail.R
import androidx.core.graphics.ColorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventStripRenderer(
    val activity: CalendarHomeActivity,
    val weekIndex: Int,
    val dayIndex: Int
) {
    suspend fun render() {
        val events = withContext(Dispatchers.IO) { activity.loadEventsForPage(weekIndex, dayIndex) }
        val activeIndex = if (activity.viewMode == ViewMode.WEEK)
            activity.weekPageOf(activity.currentPage) else activity.currentPage

        // Checked after the load returns, so if the user moved to another page during the load,
        // the views are left untouched.
        if (activeIndex != weekIndex) return
        if (activity.viewMode != ViewMode.WEEK &&
            activity.viewMode != ViewMode.DAY) return

        val binding = activity.binding
        binding.timeline.setEvents(events)

        val withNotes = events.filter { it.allDay }

        binding.eventStripContainer.removeAllViews()
        binding.eventStrip.visibility = if (withNotes.isNotEmpty()) View.VISIBLE else View.GONE

        val dp = activity.resources.displayMetrics.density
        val unique = HashSet<Any?>()
        // HashSet.add returns false for an id already seen, so only the first event per id is
        // kept; ids 5, 5, 7 give two chips.
        val deduped = withNotes.filter { unique.add(it.id) }
        deduped.take(3).forEach { event ->
            TextView(activity).apply {
                text = event.title ?: activity.getString(R.string.no_title_label)
                textSize = 13f
                paint.isFakeBoldText = true
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(context.getColor(R.color.cal_text_primary))
                setBackgroundResource(R.drawable.bg_cal_rounded_8)
                // Alpha 51 of 255 is about 20% opacity; mutate keeps the tint from reaching other
                // views that share this drawable.
                background.mutate().setTint(ColorUtils.setAlphaComponent(event.color, 51))
                val pH = (10 * dp).toInt()
                val pV = (6 * dp).toInt()
                setPadding(pH, pV, pH, pV)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = (4 * dp).toInt() }
                setOnClickListener(CalendarHomeClickListener(activity, event))
                binding.eventStripContainer.addView(this)
            }
        }
    }
}
