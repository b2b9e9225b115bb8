/*
 * Fills the event detail screen from an event loaded off the main thread, and closes the activity
 * when nothing loads. bindEventDetail runs as an extension on EventDetailActivity and stores the
 * loaded detail in eventDetail. It then sets each section of binding in turn: header, calendar,
 * title, time, recurrence, action rows, response buttons, location, meeting, guests, reminders,
 * description and the from card. Sections without data are hidden with View.GONE. The guest rows
 * and reminder chips built at runtime are cleared first, so calling the method again rebuilds them
 * instead of adding duplicates.
 */
package unnamed

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import android.provider.CalendarContract
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaridor.calendar.home.EventDetailActivity
import com.emailonline.officemail.amoemail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EventDetailActivity.bindEventDetail() {
        // loadEventDetail runs on Dispatchers.IO. A null result finishes the activity and returns
        // before any view is touched.
        val detail = withContext(Dispatchers.IO) { loadEventDetail(this@bindEventDetail) } ?: run {
            finish()
            return
        }
        eventDetail = detail

        val eventColor = detail.color
        val b = binding

        // Subtle colored background
        b.headerBackground.setBackgroundColor(ColorUtils.blendARGB(Color.WHITE, eventColor, 0.14f))

        // Calendar
        b.calendarNameText.text = detail.calendarName ?: detail.ownerAccount
        // Index 2 of compoundDrawablesRelative is the end drawable. It is read before the reset,
        // so only the start drawable changes to the event-colored dot.
        val endDrawable = b.calendarNameText.compoundDrawablesRelative[2]
        val calDrawable = DrawableUtils.tintedIcon(b.calendarNameText, R.drawable.bg_cal_dot, eventColor, 8f)
        b.calendarNameText.setCompoundDrawablesRelative(calDrawable, null, endDrawable, null)

        // Title
        b.titleText.text = detail.title?.takeIf { it.isNotBlank() } ?: getString(R.string.no_title_label)

        // Time
        b.timeText.text = formatDateTime(detail)

        // Recurrence
        val rrule = detail.rrule
        if (rrule.isNullOrBlank()) {
            b.recurrenceText.visibility = View.GONE
        } else {
            b.recurrenceText.visibility = View.VISIBLE
            // A throw from TextBuilder.parse or RecurrenceFormatter.format, or a null result,
            // falls back to showing the raw rrule string.
            b.recurrenceText.text = (try {
                val recurrence = TextBuilder()
                recurrence.parse(rrule)
                RecurrenceFormatter.format(this@bindEventDetail, resources, recurrence)
            } catch (_: Throwable) {
                null
            }) ?: rrule
        }

        // Permission rows
        b.editAction.visibility = if (detail.canEdit) View.VISIBLE else View.GONE
        b.modifyAction.visibility = if (detail.canModify) View.VISIBLE else View.GONE

        // The organizer row needs guests, and an organizer other than the owner account, compared
        // ignoring case.
        val showOrganizer = detail.hasAttendees && detail.guests.isNotEmpty() &&
            !detail.organizer.equals(detail.ownerAccount, ignoreCase = true)
        b.organizerRow.visibility = if (showOrganizer) View.VISIBLE else View.GONE

        // Response buttons (attendee status: 0=unknown, 1=accepted, 2=declined, 3=invited, 4=tentative)
        setResponseSelected(b.acceptButton, detail.selfStatus == CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED)
        // selfStatus is compared with three distinct constants, so at most one button is selected.
        // Unknown or invited selects none.
        setResponseSelected(b.maybeButton, detail.selfStatus == CalendarContract.Attendees.ATTENDEE_STATUS_TENTATIVE)
        setResponseSelected(b.declineButton, detail.selfStatus == CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED)

        // Location (only if present, strip video conferencing)
        val videoUrl = AdEventReporter.findMeetingUrl(detail.location) ?: AdEventReporter.findMeetingUrl(detail.description)
        // When the trimmed location equals the found meeting URL, it holds only the link. It then
        // appears in the meeting row instead of here.
        val locationToShow = detail.location
            ?.takeIf { it.isNotBlank() && it.trim() != videoUrl }
        b.locationRow.visibility = if (locationToShow != null) View.VISIBLE else View.GONE
        b.locationText.text = locationToShow
        // The listener is set even when there is no location. The row is hidden then, and the null
        // check makes a click do nothing.
        b.locationRow.setOnClickListener {
            locationToShow?.let { text -> copyToClipboard(text) }
        }

        // Video conferencing
        b.meetingRow.visibility = if (videoUrl != null) View.VISIBLE else View.GONE
        if (videoUrl != null) {
            // The checks run in order, so the first substring match picks the label. A URL
            // matching none gets the localized generic label.
            b.meetingTitle.text = when {
                videoUrl.contains("meet.google", ignoreCase = true) -> "Google Meet"
                videoUrl.contains("teams", ignoreCase = true) -> "Microsoft Teams"
                videoUrl.contains("zoom", ignoreCase = true) -> "Zoom"
                videoUrl.contains("webex", ignoreCase = true) -> "Webex"
                else -> getString(R.string.cal_online_meeting)
            }
            // Only the displayed text loses its scheme. The join button opens the full videoUrl.
            b.meetingLink.text = videoUrl.removePrefix("https://").removePrefix("http://")
            b.joinMeetingButton.setOnClickListener { openUrl(videoUrl) }
        }

        // Guests
        val guestContainer = b.guestList
        // Remove old dynamic guest views, keeping the first two children
        while (guestContainer.childCount > 2) guestContainer.removeViewAt(2)

        b.guestsCard.visibility = if (detail.guests.isNotEmpty()) View.VISIBLE else View.GONE

        if (detail.guests.isNotEmpty()) {
            b.guestsCountText.text = getString(R.string.cal_guests_count, detail.guests.size)

            // Response summary: count accepted / pending only (no declined)
            val accepted = detail.guests.count { it.status == 1 }
            // Guests with status 2 or 4 fall in neither count. For statuses [1, 1, 2, 3, 0, 4] the
            // summary gets accepted 2 and waiting 2.
            val waiting = detail.guests.count { it.status == 3 || it.status == 0 }
            b.guestsSummaryText.text = getString(R.string.cal_guests_summary, accepted, waiting)

            // Density turns dp sizes into pixels. At density 3.0, the 32 dp avatar is 96 px.
            val density = resources.displayMetrics.density
            val avatarColors = intArrayOf(0xFFF06292.toInt(), 0xFF81C784.toInt(), 0xFF64B5F6.toInt(), 0xFFFFB74D.toInt(), 0xFF9575CD.toInt())

            // Only the first ten guests get rows, while guestsCountText still shows the full list
            // size.
            detail.guests.take(10).forEach { g ->
                val row = LinearLayout(this@bindEventDetail).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(0, (10 * density).toInt(), 0, 0)
                }

                val gName = g.name ?: g.email
                val gStatus = g.status
                val gIsOrg = g.organizer
                val gEmail = g.email

                // Avatar circle
                row.addView(TextView(this@bindEventDetail).apply {
                    layoutParams = LinearLayout.LayoutParams((32 * density).toInt(), (32 * density).toInt()).apply { marginEnd = (10 * density).toInt() }
                    gravity = Gravity.CENTER
                    text = gName.first().uppercase()
                    textSize = 14f
                    paint.isFakeBoldText = true
                    setTextColor(Color.WHITE)
                    setBackgroundResource(R.drawable.bg_cal_dot)
                    // The and() clears the sign bit so the index is never negative. A hash of -7
                    // gives 2147483641 % 5 = 1. mutate() lets this view's tint stay off other uses
                    // of the same drawable.
                    background.mutate().setTint(avatarColors[gName.hashCode().and(Integer.MAX_VALUE) % avatarColors.size])
                })

                // Name + role + status
                val info = LinearLayout(this@bindEventDetail).apply {
                    orientation = LinearLayout.VERTICAL
                    // Width 0 with weight 1 makes the name column fill the space between the
                    // avatar and the status icon.
                    layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                }
                // The "you" label applies when the guest email matches the owner account, ignoring
                // case.
                val isYou = gEmail.equals(detail.ownerAccount, ignoreCase = true)
                info.addView(TextView(this@bindEventDetail).apply {
                    text = if (isYou) getString(R.string.cal_guest_you, gName) else gName
                    textSize = 14f
                    setTextColor(context.getColor(R.color.cal_text_primary))
                    maxLines = 1; ellipsize = TextUtils.TruncateAt.END
                })
                info.addView(TextView(this@bindEventDetail).apply {
                    // The organizer flag wins over any status. Statuses 0, 3 and any other value
                    // show the waiting text.
                    val statusText = when {
                        gIsOrg -> getString(R.string.cal_organizer)
                        gStatus == 1 -> getString(R.string.cal_status_accepted)
                        gStatus == 4 -> getString(R.string.cal_status_tentative)
                        gStatus == 2 -> getString(R.string.cal_status_declined)
                        else -> getString(R.string.cal_status_waiting)
                    }
                    text = statusText
                    textSize = 12f
                    setTextColor(context.getColor(R.color.cal_text_secondary))
                })
                row.addView(info)

                // Status icon (compact colored circle)
                val statusIcon: Pair<Int, Int>? = when {
                    // Accepted guests and the organizer get the check icon. Tentative and declined
                    // get their own icons, and everyone else gets no icon.
                    gStatus == 1 || gIsOrg -> R.drawable.ic_cal_check to 0xFF12B76A.toInt()
                    gStatus == 4 -> R.drawable.ic_cal_help to 0xFFF79009.toInt()
                    gStatus == 2 -> R.drawable.ic_cal_close to 0xFFF04438.toInt()
                    else -> null
                }
                if (statusIcon != null) {
                    val (iconRes, iconColor) = statusIcon
                    row.addView(ImageView(this@bindEventDetail).apply {
                        layoutParams = LinearLayout.LayoutParams((20 * density).toInt(), (20 * density).toInt())
                        setImageResource(iconRes)
                        setColorFilter(Color.WHITE)
                        setPadding((3 * density).toInt(), (3 * density).toInt(), (3 * density).toInt(), (3 * density).toInt())
                        setBackgroundResource(R.drawable.bg_cal_dot)
                        background.mutate().setTint(iconColor)
                    })
                }

                // Rows are appended after the two fixed children that the cleanup loop keeps.
                guestContainer.addView(row)
            }
        }

        // Reminders — order matters: add reminders first, then + reminder at end
        val reminderContainer = b.reminderChips
        // Unlike the guest list, every chip here is rebuilt, so none survives from an earlier
        // call.
        reminderContainer.removeAllViews()
        // The card hides only when there are no reminders and none can be added.
        b.remindersCard.visibility = if (detail.reminders.isEmpty() && !detail.canModify) View.GONE else View.VISIBLE
        // Reminder chips
        detail.reminders.forEach { min ->
            val label = formatReminder(min)
            // A close icon appears only when the event can be modified. Its click removes that
            // minute value.
            val chip = createChip(label, filled = true).apply {
                if (detail.canModify) {
                    isCloseIconVisible = true
                    setOnCloseIconClickListener { removeReminder(min) }
                }
            }
            reminderContainer.addView(chip)
        }
        // + reminder at end (only when the event can be modified)
        if (detail.canModify) {
            // The add chip is added after the loop, which keeps it last in the row.
            reminderContainer.addView(createChip(getString(R.string.cal_add_reminder), filled = false).apply {
                setOnClickListener { onAddReminder() }
            })
        }

        // Description — strip HTML markup when present
        val descPlain = detail.description?.takeIf { it.isNotBlank() }
        b.descriptionCard.visibility = if (descPlain != null) View.VISIBLE else View.GONE
        if (descPlain != null) {
            // Text with both '<' and '>' anywhere is parsed as HTML and flattened to plain text.
            // Other text is only trimmed.
            val displayText = if ("<" in descPlain && ">" in descPlain) {
                Html.fromHtml(descPlain, Html.FROM_HTML_MODE_COMPACT).toString().trim()
            } else {
                descPlain.trim()
            }
            b.descriptionText.text = displayText
        }

        // From card — shown when there is a guest other than the owner
        b.fromCard.visibility = if (detail.guests.any { !it.email.equals(detail.ownerAccount, true) } && detail.guests.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
