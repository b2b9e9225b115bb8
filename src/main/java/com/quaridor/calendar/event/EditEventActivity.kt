package com.quaridor.calendar.event

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.widget.FrameLayout
import com.quaridor.calendar.host.CalendarBaseActivity
import unnamed.CalendarDates
import unnamed.NewEventSheet

/**
 * The full event form: ACTION_INSERT with the new-event sheet's fields as extras (title,
 * eventLocation, description, allDay, beginTime, endTime, calendar_id, rrule, EXTRA_EMAIL), or
 * ACTION_EDIT of Events/<id>. It holds the sheet's form as a page.
 */
class EditEventActivity : CalendarBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = android.R.id.list_container
        setContentView(container)
        if (savedInstanceState != null) return
        val args = if (intent.action == Intent.ACTION_EDIT) editArguments() else insertArguments()
        val form = NewEventSheet()
        form.arguments = args
        form.showsDialog = false
        supportFragmentManager.beginTransaction().add(container.id, form, "event_form").commitNow()
    }

    private fun insertArguments(): Bundle {
        val args = Bundle()
        val begin = intent.getLongExtra("beginTime", 0L)
        args.putInt("day", if (begin > 0) CalendarDates.toDayIndex(begin) else CalendarDates.today())
        if (begin > 0) args.putLong("begin", begin)
        args.putLong("end", intent.getLongExtra("endTime", 0L))
        args.putBoolean("all_day", intent.getBooleanExtra("allDay", false))
        args.putString("title", intent.getStringExtra("title"))
        args.putString("location", intent.getStringExtra("eventLocation"))
        args.putString("description", intent.getStringExtra("description"))
        args.putString("rrule", intent.getStringExtra("rrule"))
        args.putLong("calendar_id", intent.getLongExtra("calendar_id", -1L))
        intent.getStringExtra(Intent.EXTRA_EMAIL)?.let { args.putStringArrayList("guests", ArrayList(it.split(','))) }
        return args
    }

    /** The edited event's row as the form's arguments; the occurrence's times when given. */
    private fun editArguments(): Bundle {
        val args = Bundle()
        val id = intent.data?.lastPathSegment?.toLongOrNull() ?: 0L
        args.putLong("event_id", id)
        contentResolver.query(
            android.content.ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id),
            arrayOf("title", "eventLocation", "description", "dtstart", "dtend", "allDay", "rrule", "calendar_id", "duration"),
            null, null, null
        )?.use { c ->
            if (c.moveToFirst()) {
                val allDay = c.getInt(5) != 0
                args.putString("title", c.getString(0))
                args.putString("location", c.getString(1))
                args.putString("description", c.getString(2))
                val begin = intent.getLongExtra("beginTime", 0L).takeIf { it > 0 } ?: c.getLong(3)
                val end = intent.getLongExtra("endTime", 0L).takeIf { it > 0 }
                    ?: if (c.isNull(4)) begin + durationMillis(c.getString(8)) else c.getLong(4)
                // All-day rows hold UTC midnights: shown as the same dates here.
                val zone = if (allDay) java.util.TimeZone.getDefault().getOffset(begin).toLong() else 0L
                args.putLong("begin", begin - zone)
                args.putLong("end", if (allDay) end - zone - android.text.format.DateUtils.DAY_IN_MILLIS else end)
                args.putBoolean("all_day", allDay)
                args.putString("rrule", c.getString(6))
                args.putLong("calendar_id", c.getLong(7))
            }
        }
        return args
    }

    /** An RFC 5545 duration such as "P3600S", "PT1H" or "P1D" in milliseconds; 0 when absent. */
    private fun durationMillis(value: String?): Long {
        val m = Regex("([+-]?)P(?:(\\d+)W)?(?:(\\d+)D)?(?:T?(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?")
            .matchEntire(value?.trim() ?: return 0L) ?: return 0L
        val g = m.groupValues.map { it.toLongOrNull() ?: 0L }
        val ms = ((g[2] * 7 + g[3]) * 86400L + g[4] * 3600L + g[5] * 60L + g[6]) * 1000L
        return if (m.groupValues[1] == "-") -ms else ms
    }
}
