package unnamed

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.provider.CalendarContract
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.emailonline.officemail.amoemail.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaridor.calendar.recurrencepicker.RecurrencePickerDialog
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The quick new-event sheet (from the calendar home, the search, the agenda card and a mail's "add
 * to calendar"). Arguments: day (Julian), begin (ms), all_day, title, description, guests, source.
 */
class NewEventSheet : BottomSheetDialogFragment() {
    /** One line of the repeat list: a fixed rule, or the custom one set through the recurrence picker. */
    class RepeatChoice(@JvmField val label: String, @JvmField val rule: String?, @JvmField val custom: Boolean)

    @JvmField var binding: NewEventBinding? = null
    @JvmField val startCalendar: Calendar = Calendar.getInstance()
    @JvmField val endCalendar: Calendar = Calendar.getInstance()
    @JvmField var allDay = false
    @JvmField var rrule: String? = null
    @JvmField var repeatChoice: RepeatChoice? = null
    @JvmField var customRepeat: String? = null
    @JvmField var reminderMinutes: Int? = null
    @JvmField var eventColor: Int? = null
    @JvmField var selectedCalendar: CalendarOption? = null

    /** The calendars the event can go in (the calendar list's entries). */
    @JvmField var pending: List<CalendarOption> = emptyList()

    /** The event the form edits (in the event editor), or 0 for a new one. */
    @JvmField var editEventId = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = NewEventBinding.inflate(inflater, container)
        binding = b
        val args = arguments ?: Bundle()
        allDay = args.getBoolean("all_day")
        val begin = args.getLong("begin", 0L)
        if (begin > 0) {
            startCalendar.timeInMillis = begin
        } else {
            val day = args.getInt("day", CalendarDates.today())
            val now = Calendar.getInstance()
            startCalendar.timeInMillis = CalendarDates.startOfDay(day).timeInMillis
            // Today starts at the next full hour, another day at 9:00.
            startCalendar.set(Calendar.HOUR_OF_DAY, if (day == CalendarDates.today()) now.get(Calendar.HOUR_OF_DAY) + 1 else 9)
        }
        if (allDay) {
            startCalendar.set(Calendar.HOUR_OF_DAY, 0)
            startCalendar.set(Calendar.MINUTE, 0)
        }
        endCalendar.timeInMillis = startCalendar.timeInMillis + 3_600_000L
        val end = args.getLong("end", 0L)
        if (end > startCalendar.timeInMillis || allDay && end >= startCalendar.timeInMillis) endCalendar.timeInMillis = end
        editEventId = args.getLong("event_id", 0L)
        args.getString("title")?.let { b.titleInput.setText(it) }
        args.getString("location")?.let { b.locationInput.setText(it) }
        args.getString("description")?.let { b.descriptionInput.setText(it) }
        args.getStringArrayList("guests")?.takeIf { it.isNotEmpty() }?.let { b.guestsInput.setText(it.joinToString(", ")) }

        b.allDaySwitch.isChecked = allDay
        b.allDaySwitch.setOnCheckedChangeListener { _, checked -> allDay = checked; showTimes() }
        b.startDate.setOnClickListener(ClickHandler3(this, 2))
        b.endDate.setOnClickListener(ActionClickListener2(this, 4))
        b.startTime.setOnClickListener(ClickHandler(this, 3))
        b.endTime.setOnClickListener(AddCalendarEventClickListener(this, 1))
        b.moreButton.setOnClickListener(AddCalendarEventClickListener(this, 0))
        b.calendarText.setOnClickListener(ClickAction(this, 5))
        b.closeButton.setOnClickListener(ClickDispatcher5(this, 6))
        b.saveButton.setOnClickListener(ViewClickHandler(this, 4))
        b.repeatText.setOnClickListener { chooseRepeat() }
        customRepeat = args.getString("rrule")
        setRepeat(customRepeat?.let { RepeatChoice(it, it, true) } ?: repeatChoices()[0])
        pending = loadCalendars(requireContext())
        val calendarId = args.getLong("calendar_id", -1L)
        selectCalendar(pending.firstOrNull { it.id == calendarId } ?: pending.firstOrNull())
        if (!showsDialog) b.moreButton.visibility = View.GONE
        showTimes()
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun selectCalendar(option: CalendarOption?) {
        selectedCalendar = option
        binding?.calendarText?.text = option?.label ?: ""
        binding?.calendarText?.visibility = if (option == null) View.GONE else View.VISIBLE
    }

    /** The reminders chosen (minutes before the start); none when "No reminder" is picked. */
    fun selectedReminders(): List<Int> {
        val minutes = resources.getIntArray(R.array.cal_reminder_minutes)[binding!!.reminderSpinner.selectedItemPosition]
        return if (minutes < 0) emptyList() else listOf(minutes)
    }

    /** The guests' addresses typed in the guests field (those with an '@'). */
    fun collectGuestEmails(): List<String> =
        binding!!.guestsInput.text.toString().split(',', ';', ' ', '\n')
            .map { it.trim() }.filter { it.contains('@') }.distinct()

    /** The end as the provider stores it: all-day events end at UTC midnight after their last day. */
    fun computeEndMillis(): Long =
        if (allDay) toUtcMillis(endCalendar) + DateUtils.DAY_IN_MILLIS else endCalendar.timeInMillis

    fun showDatePicker(start: Boolean) {
        val cal = if (start) startCalendar else endCalendar
        DatePickerDialog(requireContext(), { _, y, m, d ->
            val picked = cal.clone() as Calendar
            picked.set(y, m, d)
            setTime(start, picked)
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show()
    }

    fun showTimePicker(start: Boolean) {
        val cal = if (start) startCalendar else endCalendar
        TimePickerDialog(requireContext(), { _, h, min ->
            val picked = cal.clone() as Calendar
            picked.set(Calendar.HOUR_OF_DAY, h)
            picked.set(Calendar.MINUTE, min)
            setTime(start, picked)
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireContext())).show()
    }

    /**
     * A new start moves the end with it (the length stays); an end before the start is refused and
     * the end stays as it was.
     */
    fun setTime(start: Boolean, picked: Calendar) {
        if (start) {
            val length = endCalendar.timeInMillis - startCalendar.timeInMillis
            startCalendar.timeInMillis = picked.timeInMillis
            endCalendar.timeInMillis = picked.timeInMillis + length
        } else if (endsBeforeStart(picked)) {
            Toast.makeText(requireContext(), R.string.cal_end_before_start, Toast.LENGTH_SHORT).show()
            return
        } else {
            endCalendar.timeInMillis = picked.timeInMillis
        }
        showTimes()
    }

    private fun endsBeforeStart(end: Calendar): Boolean =
        if (allDay) toUtcMillis(end) < toUtcMillis(startCalendar) else end.timeInMillis < startCalendar.timeInMillis

    /** Closes the sheet, or the event editor that holds the form. */
    fun close() {
        if (showsDialog) dismissAllowingStateLoss() else requireActivity().finish()
    }

    fun closeSheet() {
        close()
    }

    /**
     * Writes the event (and its reminder and guests, inviting them by mail) to the provider, then
     * closes. An end before the start is refused.
     */
    suspend fun saveEvent(context: Context, title: String, location: String?, notes: String?, reminders: List<Int>) {
        val b = binding ?: return
        if (endsBeforeStart(endCalendar)) {
            Toast.makeText(context, R.string.cal_end_before_start, Toast.LENGTH_SHORT).show()
            b.saveButton.isEnabled = true
            return
        }
        reminderMinutes = reminders.firstOrNull()
        val guests = collectGuestEmails()
        val id = withContext(Dispatchers.IO) {
            if (editEventId > 0) updateEvent(context, title, location, notes)
            else CalendarInviteTask(null, this@NewEventSheet, context, title, location, notes, guests).invokeSuspend(Unit)
        }
        Toast.makeText(context, if (id != null) R.string.cal_event_saved else R.string.cal_event_not_saved, Toast.LENGTH_SHORT).show()
        b.saveButton.isEnabled = true
        if (id != null) close()
    }

    /** Writes the form over the edited event; its id, or null when the row is gone. */
    private fun updateEvent(context: Context, title: String, location: String?, notes: String?): Long? {
        val values = android.content.ContentValues()
        values.put("title", title)
        values.put("eventLocation", location)
        values.put("description", notes)
        values.put("allDay", if (allDay) 1 else 0)
        val start = if (allDay) toUtcMillis(startCalendar) else startCalendar.timeInMillis
        values.put("dtstart", start)
        values.put("eventTimezone", if (allDay) "UTC" else TimeZone.getDefault().id)
        values.put("rrule", rrule)
        if (rrule != null) {
            values.putNull("dtend")
            values.put("duration", if (allDay) "P" + (computeEndMillis() - start) / DateUtils.DAY_IN_MILLIS + "D" else "P" + (computeEndMillis() - start) / 1000 + "S")
        } else {
            values.put("dtend", computeEndMillis())
            values.putNull("duration")
        }
        val uri = android.content.ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, editEventId)
        return if (context.contentResolver.update(uri, values, null, null) > 0) editEventId else null
    }

    private fun repeatChoices(): List<RepeatChoice> {
        val labels = resources.getStringArray(R.array.recurrence_freq)
        val rules = arrayOf(null, "FREQ=DAILY", "FREQ=WEEKLY", "FREQ=MONTHLY", "FREQ=YEARLY")
        return labels.mapIndexed { i, label -> RepeatChoice(label, rules[i], false) } +
            RepeatChoice(getString(R.string.cal_repeat_custom), null, true)
    }

    private fun chooseRepeat() {
        val choices = repeatChoices()
        AlertDialog.Builder(requireContext())
            .setItems(choices.map { it.label }.toTypedArray()) { _, which ->
                val choice = choices[which]
                if (choice.custom) {
                    val picker = RecurrencePickerDialog()
                    picker.setOnRecurrenceSetListener { rule ->
                        customRepeat = rule
                        setRepeat(if (rule == null) choices[0] else RepeatChoice(rule, rule, true))
                    }
                    picker.show(childFragmentManager, "recurrence")
                } else {
                    setRepeat(choice)
                }
            }.show()
    }

    private fun setRepeat(choice: RepeatChoice) {
        repeatChoice = choice
        rrule = if (choice.custom) customRepeat else choice.rule
        binding?.repeatText?.text = choice.label
    }

    private fun showTimes() {
        val b = binding ?: return
        val context = requireContext()
        val dateFlags = DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL
        b.startDate.text = DateUtils.formatDateTime(context, startCalendar.timeInMillis, dateFlags)
        b.endDate.text = DateUtils.formatDateTime(context, endCalendar.timeInMillis, dateFlags)
        b.startTime.text = DateFormat.getTimeFormat(context).format(startCalendar.time)
        b.endTime.text = DateFormat.getTimeFormat(context).format(endCalendar.time)
        b.startTime.visibility = if (allDay) View.GONE else View.VISIBLE
        b.endTime.visibility = if (allDay) View.GONE else View.VISIBLE
    }

    companion object {
        /** UTC midnight of the calendar's date (how the provider stores all-day days). */
        @JvmStatic
        fun toUtcMillis(calendar: Calendar): Long {
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            utc.clear()
            utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            return utc.timeInMillis
        }

        /** The calendars this account may add events to (contributor access or more), visible ones. */
        @JvmStatic
        fun loadCalendars(context: Context): List<CalendarOption> {
            if (!com.obmevik.emailavn.ui.calendar.CalendarAccess.hasCalendarPermission(context, true)) return emptyList()
            val options = ArrayList<CalendarOption>()
            context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                arrayOf("_id", "calendar_displayName", "ownerAccount", "calendar_access_level", "account_name"),
                "calendar_access_level>=? AND visible=1", arrayOf("500"), null
            )?.use { c ->
                while (c.moveToNext()) {
                    options.add(
                        CalendarOption(
                            c.getLong(0), c.getString(1) ?: c.getString(4) ?: "", c.getString(2),
                            c.getInt(3) >= CalendarContract.Calendars.CAL_ACCESS_OWNER
                        )
                    )
                }
            }
            return options
        }
    }
}
