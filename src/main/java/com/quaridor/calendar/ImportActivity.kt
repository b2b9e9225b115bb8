package com.quaridor.calendar

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.emailonline.officemail.amoemail.R
import com.quaridor.calendar.host.CalendarBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DeviceImportWriter
import unnamed.IcsCalendar
import unnamed.InviteEvent

/** Imports the events of an .ics file (the intent's data) into the device calendar, then closes. */
class ImportActivity : CalendarBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data ?: return finish()
        lifecycleScope.launch {
            val imported = withContext(Dispatchers.IO) {
                try {
                    val text = contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
                    IcsCalendar.parseCalendarEvents(text).events
                        .count { DeviceImportWriter.write(it as InviteEvent, this@ImportActivity, null) != null }
                } catch (e: java.io.IOException) {
                    0
                }
            }
            Toast.makeText(
                this@ImportActivity,
                if (imported > 0) getString(R.string.cal_import_done, imported) else getString(R.string.cal_import_failed),
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    companion object {
        /** The event as a new one for a calendar app to save (when it could not be written here). */
        @JvmStatic
        fun createIntent(event: InviteEvent): Intent =
            Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, event.summary)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
                .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, event.allDay)
                .putExtra(CalendarContract.Events.RRULE, event.recurrenceRule)
    }
}
