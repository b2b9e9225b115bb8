package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Holders and row parameters of the calendar home's lists (month pages, a day's events, the agenda). */
class MonthViewHolder(@JvmField val monthView: MonthGridView) : RecyclerView.ViewHolder(monthView)

class EmptyDayViewHolder(view: TextView) : RecyclerView.ViewHolder(view)

class DayEventViewHolder(view: View) : RecyclerView.ViewHolder(view)

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

class SectionViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view)

class RowLayoutParams(width: Int, height: Int) : RecyclerView.LayoutParams(width, height)

/** The agenda's rows: the pending invitations, a day with its events, or the empty list. */
sealed class AgendaItem

class PendingInvitesHeader(@JvmField val invites: List<CalendarEvent>) : AgendaItem()

class DayHeader(@JvmField val day: Int, @JvmField val events: List<CalendarEvent>) : AgendaItem()

object EmptyState : AgendaItem()
