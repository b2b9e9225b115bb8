/*
 * Builds the calendar home agenda list in a RecyclerView, making most row views in code at bind
 * time. The items list drives everything. An empty list yields one placeholder row from the
 * activity. A PendingInvitesHeader becomes a card of invites with response buttons, and a
 * DayHeader becomes a date heading followed by a card of that day's events. Each non-empty row is
 * a vertical LinearLayout that is cleared and refilled on every bind, so no per-item views survive
 * recycling. Taps go back to the activity through listener objects that carry the activity and the
 * invite or event.
 */
package unnamed

import android.content.res.ColorStateList
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaridor.calendar.home.CalendarHomeActivity
import com.emailonline.officemail.amoemail.R
import com.google.android.material.button.MaterialButton
import java.util.Locale

/**
 * Needs the concrete CalendarHomeActivity rather than a plain Context, because it calls
 * bindEmptyState and passes the activity to every click listener it creates.
 */
class CalendarAgendaAdapter(@JvmField val activity: CalendarHomeActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read afresh by every count, view type and bind call, and never modified by this adapter.
     */
    @JvmField
    var items: List<AgendaItem> = emptyList()

    override fun getItemCount(): Int {
        // An empty list still reports one row so the type 2 placeholder can be shown; 0 items
        // gives a count of 1.
        if (items.isEmpty()) {
            return 1
        }
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        if (items.isEmpty()) {
            // Type 2 is the placeholder, 0 the pending-invites card and 1 every other item,
            // including DayHeader and EmptyState; onCreateViewHolder only tells 2 apart from the
            // rest.
            return 2
        }
        if (items[position] is PendingInvitesHeader) {
            return 0
        }
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isEmpty()) {
            // The placeholder row needs no binding, and returning here keeps it away from the
            // LinearLayout cast below.
            return
        }
        val linearLayout = holder.itemView as LinearLayout
        // Holders are reused across items, so children from the previous bind must be dropped or
        // rows would stack up.
        linearLayout.removeAllViews()
        val item = items[position]
        when (item) {
            is PendingInvitesHeader -> {
                val invites = item.invites
                val density = activity.resources.displayMetrics.density
                // 14dp of card padding in pixels; at density 3.0 this is 42px.
                val padding = (14 * density).toInt()
                val card = LinearLayout(activity)
                // 1 is LinearLayout.VERTICAL; -1 and -2 in the layout params below are
                // MATCH_PARENT and WRAP_CONTENT.
                card.orientation = 1
                card.setBackgroundResource(R.drawable.bg_cal_card)
                card.setPadding(padding, padding, padding, padding)
                val cardParams = LinearLayout.LayoutParams(-1, -2)
                val spacing = (8 * density).toInt()
                cardParams.topMargin = spacing
                card.layoutParams = cardParams
                val headerView = TextView(activity)
                // The count uses the full invite list, so 7 pending invites read as 7 even though
                // only 5 get rows below.
                headerView.text = headerView.resources.getQuantityString(
                    R.plurals.cal_pending_invites, invites.size, invites.size
                )
                headerView.textSize = 15.0f
                headerView.paint.isFakeBoldText = true
                headerView.setTextColor(headerView.context.getColor(R.color.cal_text_primary))
                headerView.compoundDrawablePadding = spacing
                headerView.setCompoundDrawablesRelative(
                    DrawableUtils.tintedIcon(
                        headerView, R.drawable.ic_cal_mail,
                        headerView.context.getColor(R.color.cal_warning), 18.0f
                    ), null, null, null
                )
                // 16 is Gravity.CENTER_VERTICAL, which lines the text up with the mail icon.
                headerView.gravity = 16
                card.addView(headerView)
                DateFormat.getTimeFormat(activity)
                // At most five invites get rows; each row is a divider, a title, a date line and a
                // row of buttons.
                for (invite in invites.take(5)) {
                    val divider = View(activity)
                    divider.setBackgroundColor(divider.context.getColor(R.color.cal_border))
                    // Roughly 1dp tall but never below 1px: density 0.75 truncates to 0 and is
                    // raised to 1, while 2.625 gives 2.
                    val dividerParams = LinearLayout.LayoutParams(-1, density.toInt().coerceAtLeast(1))
                    dividerParams.topMargin = (10 * density).toInt()
                    // The divider gets the same 10dp above and below.
                    dividerParams.bottomMargin = dividerParams.topMargin
                    divider.layoutParams = dividerParams
                    card.addView(divider)
                    val titleView = TextView(activity)
                    titleView.text = invite.title ?: activity.getString(R.string.no_title_label)
                    titleView.textSize = 14.0f
                    titleView.paint.isFakeBoldText = true
                    titleView.setTextColor(titleView.context.getColor(R.color.cal_text_primary))
                    // Tapping the title passes this invite to the activity's listener.
                    titleView.setOnClickListener(CalendarHomeClickListener2(activity, invite))
                    card.addView(titleView)
                    // FORMAT_SHOW_TIME (1) is added only for timed invites, on top of weekday,
                    // date and abbreviated names (0x80012), so all-day invites show just the date
                    // range.
                    val formatDateRange = DateUtils.formatDateRange(
                        activity, invite.startMillis, invite.endMillis,
                        (if (!invite.allDay) 1 else 0) or 0x80012
                    )
                    // A null organizer adds an empty string, leaving the subtitle as just the date
                    // range.
                    val organizerSuffix = invite.organizer?.let {
                        " · " + activity.getString(R.string.cal_from_organizer, it)
                    } ?: ""
                    val subtitle = formatDateRange + organizerSuffix
                    val subtitleView = TextView(activity)
                    subtitleView.text = subtitle
                    subtitleView.textSize = 12.0f
                    subtitleView.setTextColor(subtitleView.context.getColor(R.color.cal_text_secondary))
                    val subtitleParams = LinearLayout.LayoutParams(-1, -2)
                    subtitleParams.topMargin = (2 * density).toInt()
                    subtitleParams.bottomMargin = spacing
                    subtitleView.layoutParams = subtitleParams
                    card.addView(subtitleView)
                    val buttonRow = LinearLayout(activity)
                    // Label resource paired with the response code sent when tapped.
                    listOf(
                        R.string.invite_accept to 1,
                        R.string.invite_tentative to 4,
                        R.string.invite_decline to 2
                    ).forEachIndexed { index, (labelRes, response) ->
                        val materialButton = MaterialButton(activity, null, R.attr.materialButtonOutlinedStyle)
                        materialButton.setText(labelRes)
                        materialButton.isAllCaps = false
                        materialButton.textSize = 13.0f
                        // A 36dp height with an 18dp radius rounds each end by half the height,
                        // giving pill-shaped buttons; both minimum-height setters get the value so
                        // neither floor stays lower.
                        val buttonHeight = (36 * density).toInt()
                        materialButton.minHeight = buttonHeight
                        materialButton.minimumHeight = buttonHeight
                        materialButton.setCornerRadius((18 * density).toInt())
                        // Only the first pair, accept, is filled with the theme's primary color,
                        // white text and no stroke; the other two stay outlined.
                        if (index == 0) {
                            materialButton.backgroundTintList = ColorStateList.valueOf(
                                ThemeColors.resolveColor(com.core.support.baselib.R.attr.colorPrimary, materialButton)
                            )
                            materialButton.setTextColor(materialButton.context.getColor(R.color.white))
                            materialButton.setStrokeWidth(0)
                        } else {
                            materialButton.setTextColor(materialButton.context.getColor(R.color.cal_text_primary))
                            materialButton.setStrokeColor(
                                ColorStateList.valueOf(materialButton.context.getColor(R.color.cal_border))
                            )
                        }
                        val buttonParams = LinearLayout.LayoutParams(-2, -2)
                        buttonParams.marginEnd = spacing
                        materialButton.layoutParams = buttonParams
                        // The listener carries the response code paired with this button's label,
                        // so each button sends its own code.
                        materialButton.setOnClickListener(InviteButtonListener(activity, invite, response))
                        buttonRow.addView(materialButton)
                    }
                    card.addView(buttonRow)
                }
                linearLayout.addView(card)
            }
            is DayHeader -> {
                val day = item.day
                val density = activity.resources.displayMetrics.density
                val inflater = LayoutInflater.from(activity)
                val events = item.events
                // Day values are indices compared directly with todayIndex, and dayToCalendar
                // turns one back into a Calendar for formatting.
                val calendar = CalendarDates.dayToCalendar(day)
                val todayIndex = CalendarDates.todayIndex()
                val headerRow = LinearLayout(activity)
                // 80 is Gravity.BOTTOM, so the larger day label and the smaller date text align
                // along the bottom.
                headerRow.gravity = 80
                val spacing = (8 * density).toInt()
                headerRow.setPadding(0, (16 * density).toInt(), 0, spacing)
                val dayView = TextView(activity)
                // The label depends on distance from today: with todayIndex 100, day 100 reads
                // today, 101 tomorrow, and 102 falls through to the weekday name from
                // FORMAT_SHOW_WEEKDAY (2), with its first letter capitalized.
                val dayLabel = if (day == todayIndex) {
                    activity.getString(R.string.today)
                } else if (day == todayIndex + 1) {
                    activity.getString(R.string.tomorrow)
                } else {
                    // Noon of the day, so the date is stable across time zone shifts.
                    DateUtils.formatDateTime(dayView.context, calendar.timeInMillis + 43200000L, 2)
                        .replaceFirstChar { it.titlecase(Locale.getDefault()) }
                }
                dayView.text = dayLabel
                dayView.textSize = 15.0f
                dayView.paint.isFakeBoldText = true
                // Only today's label takes colorPrimaryDark from the theme.
                dayView.setTextColor(
                    if (day == todayIndex) ThemeColors.resolveColor(com.core.support.baselib.R.attr.colorPrimaryDark, dayView)
                    else dayView.context.getColor(R.color.cal_text_primary)
                )
                headerRow.addView(dayView)
                // 24 is FORMAT_SHOW_DATE plus FORMAT_NO_YEAR, giving month and day without the
                // year; it uses the same noon offset as the day label.
                var formatDateTime = DateUtils.formatDateTime(activity, calendar.timeInMillis + 43200000L, 24)
                if (LunarCalendarUtil.isLunarEnabled(activity)) {
                    // Calendar fields 5, 2 and 1 are day of month, zero-based month and year, so
                    // the +1 turns the month into 1 to 12 before conversion.
                    val lunar = LunarConverter.solarToLunar(calendar.get(5), calendar.get(2) + 1, calendar.get(1))
                    val lunarLabel = activity.getString(R.string.cal_lunar_date, lunar.day, lunar.month)
                    formatDateTime = formatDateTime + " · " + lunarLabel
                    // The holiday lookup gets both the solar date and its lunar form, and runs
                    // only when lunar display is on; a null result adds nothing.
                    val holiday = HolidayTable.getHoliday(
                        calendar.get(5), calendar.get(2) + 1, calendar.get(1), lunar
                    )
                    if (holiday != null) {
                        val holidayName = activity.getString(holiday.titleResId)
                        formatDateTime = formatDateTime + " · " + holidayName
                    }
                }
                val dateView = TextView(activity)
                dateView.text = formatDateTime
                dateView.textSize = 12.0f
                dateView.setTextColor(dateView.context.getColor(R.color.cal_text_secondary))
                val dateParams = LinearLayout.LayoutParams(-2, -2)
                dateParams.marginStart = spacing
                dateView.layoutParams = dateParams
                headerRow.addView(dateView)
                linearLayout.addView(headerRow)
                // A day with no events still gets its header row, but no card.
                if (events.isNotEmpty()) {
                    val eventsCard = LinearLayout(activity)
                    eventsCard.orientation = 1
                    eventsCard.setBackgroundResource(R.drawable.bg_cal_card)
                    // Clipping to the card background's outline keeps the row content inside its
                    // shape.
                    eventsCard.clipToOutline = true
                    // Fetched once per day rather than per event; it follows the device's 12 or 24
                    // hour setting.
                    val timeFormat = DateFormat.getTimeFormat(activity)
                    events.forEachIndexed { index, event ->
                        if (index > 0) {
                            val divider = View(activity)
                            divider.setBackgroundColor(divider.context.getColor(R.color.cal_border))
                            divider.layoutParams = LinearLayout.LayoutParams(-1, density.toInt().coerceAtLeast(1))
                            eventsCard.addView(divider)
                        }
                        // Inflated against the card without attaching, so the layout params come
                        // from the card and addView below does the attaching.
                        val row = inflater.inflate(R.layout.item_cal_agenda_row, eventsCard, false)
                        row.requireViewById<TextView>(R.id.tv_time).text =
                            if (event.allDay) activity.getString(R.string.invite_all_day)
                            else timeFormat.format(event.startMillis)
                        // mutate gives this dot its own drawable state, so tinting it does not
                        // recolor dots in other rows that share the same resource.
                        row.requireViewById<View>(R.id.v_dot).background.mutate().setTint(event.color)
                        row.requireViewById<TextView>(R.id.tv_title).text =
                            event.title?.takeUnless { it.isBlank() } ?: activity.getString(R.string.no_title_label)
                        val location = event.location?.takeUnless { it.isBlank() }
                        // Joins a non-blank location and the pending-reply marker with a dot;
                        // location "Room 4" plus a pending reply gives "Room 4 · " followed by the
                        // marker, and neither gives an empty string.
                        val subtitle = arrayOf(
                            location,
                            if (event.isPendingReply()) activity.getString(R.string.cal_pending_reply) else null
                        ).filterNotNull().joinToString(" · ")
                        val subView = row.requireViewById<TextView>(R.id.tv_sub)
                        subView.text = subtitle
                        // 0 is VISIBLE and 8 is GONE, so an empty subtitle takes no space in the
                        // row.
                        subView.visibility = if (subtitle.length > 0) 0 else 8
                        row.setOnClickListener(ClickDispatcher2(activity, event, 1))
                        eventsCard.addView(row)
                    }
                    linearLayout.addView(eventsCard)
                }
            }
            // An EmptyState item arrives with view type 1, so its holder is a LinearLayout
            // container that the activity fills.
            EmptyState -> {
                activity.bindEmptyState(linearLayout)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 2 gets its own view; types 0 and 1 share the same empty vertical container,
        // because bind builds all their content.
        if (viewType == 2) {
            val emptyView = CalendarHomeActivity.inflateEmptyView(activity, parent)
            return EmptyViewHolder(emptyView)
        }
        val linearLayout = LinearLayout(parent.context)
        linearLayout.orientation = 1
        linearLayout.layoutParams = RowLayoutParams(-1, -2)
        return SectionViewHolder(linearLayout)
    }
}
