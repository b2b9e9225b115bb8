package com.quaridor.calendar.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.emailonline.officemail.amoemail.R
import com.google.android.material.chip.Chip
import com.quaridor.calendar.host.CalendarBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActionClickListener
import unnamed.ActionClickListener2
import unnamed.ActivityClickListener
import unnamed.CalendarEventDetail
import unnamed.ClickAction
import unnamed.ClickActionListener
import unnamed.ClickDispatcher3
import unnamed.ClickDispatcher5
import unnamed.ClickHandler
import unnamed.EventDetailBinding
import unnamed.EventDetailLoader
import unnamed.Pair2
import unnamed.bindEventDetail

/**
 * One event: its times, repeat rule, place, meeting link, guests and their answers, reminders and
 * notes, with edit, delete, answer and email-the-guests actions. Opened with Events/<id> and the
 * occurrence's "beginTime"/"endTime" (or found from the event's instances when missing).
 */
class EventDetailActivity : CalendarBaseActivity() {
    lateinit var binding: EventDetailBinding

    @JvmField var eventId: Long = 0L
    @JvmField var startMillis: Long = 0L
    @JvmField var endMillis: Long = 0L
    @JvmField var eventDetail: CalendarEventDetail? = null

    private var observing = false
    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            bind()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventId = intent.data?.lastPathSegment?.toLongOrNull() ?: intent.getLongExtra("eventId", 0L)
        startMillis = intent.getLongExtra("beginTime", 0L)
        endMillis = intent.getLongExtra("endTime", 0L)

        binding.closeButton.setOnClickListener(ClickDispatcher5(this, 5))
        binding.editAction.setOnClickListener(ActionClickListener2(this, 1))
        binding.modifyAction.setOnClickListener(ClickHandler(this, 0))
        binding.emailGuestsButton.setOnClickListener(ActionClickListener(this, 5))
        binding.acceptButton.setOnClickListener(ClickDispatcher3(this, 3))
        binding.maybeButton.setOnClickListener { handleAction(CalendarContract.Attendees.ATTENDEE_STATUS_TENTATIVE) }
        binding.declineButton.setOnClickListener(ClickAction(this, 3))
        bind()
    }

    override fun onStart() {
        super.onStart()
        if (!observing) {
            contentResolver.registerContentObserver(CalendarContract.CONTENT_URI, true, observer)
            observing = true
            bind()
        }
    }

    override fun onStop() {
        if (observing) contentResolver.unregisterContentObserver(observer)
        observing = false
        super.onStop()
    }

    private fun bind() {
        lifecycleScope.launch { bindEventDetail() }
    }

    /** Reads the event, its guests and reminders (null when it is gone). */
    fun loadEventDetail(activity: EventDetailActivity): CalendarEventDetail? =
        EventDetailLoader(activity, null).invokeSuspend(Unit) as CalendarEventDetail?

    /** The first occurrence still to come (or the last one) within a year back and two ahead. */
    fun getInstanceTimes(): Pair2<Long, Long>? {
        val now = System.currentTimeMillis()
        val uri = CalendarContract.Instances.CONTENT_URI.buildUpon()
        ContentUris.appendId(uri, now - 365 * DateUtils.DAY_IN_MILLIS)
        ContentUris.appendId(uri, now + 730 * DateUtils.DAY_IN_MILLIS)
        var found: Pair2<Long, Long>? = null
        contentResolver.query(uri.build(), arrayOf("begin", "end"), "event_id=?", arrayOf(eventId.toString()), "begin ASC")?.use { c ->
            while (c.moveToNext()) {
                found = Pair2(c.getLong(0), c.getLong(1))
                if (c.getLong(1) >= now) break
            }
        }
        return found
    }

    /** The occurrence's times (all-day events in UTC, as the provider keeps them). */
    fun formatDateTime(detail: CalendarEventDetail): String {
        if (detail.allDay) {
            return DateUtils.formatDateRange(
                this, java.util.Formatter(StringBuilder()), startMillis, endMillis,
                DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE, "UTC"
            ).toString()
        }
        return DateUtils.formatDateRange(
            this, startMillis, endMillis,
            DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
        )
    }

    fun formatReminder(minutes: Int): String = when {
        minutes <= 0 -> getString(R.string.cal_reminder_at_start)
        minutes % 10080 == 0 -> getString(R.string.cal_reminder_weeks, minutes / 10080)
        minutes % 1440 == 0 -> getString(R.string.cal_reminder_days, minutes / 1440)
        minutes % 60 == 0 -> getString(R.string.cal_reminder_hours, minutes / 60)
        else -> getString(R.string.cal_reminder_minutes, minutes)
    }


    fun setResponseSelected(view: TextView, selected: Boolean) {
        view.setBackgroundResource(if (selected) R.drawable.bg_cal_segmented else R.drawable.bg_cal_white_round)
        view.setTextColor(getColor(if (selected) R.color.white else R.color.cal_text_primary))
    }

    /** Writes this account's answer to the event (1 accepted, 2 declined, 4 tentative). */
    fun handleAction(status: Int) {
        val owner = eventDetail?.ownerAccount ?: return
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val values = ContentValues()
                values.put(CalendarContract.Attendees.ATTENDEE_STATUS, status)
                contentResolver.update(
                    CalendarContract.Attendees.CONTENT_URI, values,
                    "event_id=? AND attendeeEmail=?", arrayOf(eventId.toString(), owner)
                )
                val self = ContentValues()
                self.put(CalendarContract.Events.SELF_ATTENDEE_STATUS, status)
                contentResolver.update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), self, null, null)
            }
        }
    }

    fun copyToClipboard(text: String) {
        getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(text, text))
        Toast.makeText(this, R.string.cal_copied, Toast.LENGTH_SHORT).show()
    }

    fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: android.content.ActivityNotFoundException) {
            copyToClipboard(url)
        }
    }

    fun createChip(label: String, filled: Boolean): Chip = Chip(this).apply {
        text = label
        isCheckable = false
        if (!filled) chipBackgroundColor = android.content.res.ColorStateList.valueOf(getColor(R.color.cal_card_bg))
    }

    fun removeReminder(minutes: Int) {
        ActivityClickListener(this, minutes, 1).onClick(binding.remindersCard)
    }

    fun onAddReminder() {
        ClickActionListener(this, 2).onClick(binding.remindersCard)
    }
}
