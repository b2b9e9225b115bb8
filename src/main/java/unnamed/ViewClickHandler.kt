/*
 * One click listener serves several views: kind picks the action, and target is cast to the type
 * that action needs. Kinds 0, 2 and 3 forward to a single call, 1 opens a new event sheet from the
 * search screen, 5 switches the mail folder and closes the drawer, and every other kind saves the
 * event sheet's form. A kind paired with a target of the wrong type throws a ClassCastException
 * when clicked.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quaridor.calendar.AgendaCardView
import com.quaridor.calendar.home.CalendarSearchActivity
import com.quaridor.calendar.ics.InviteCardView
import androidx.core.view.GravityCompat
import com.obmevik.emailavn.common.FilterType
import com.obmevik.emailavn.data.entity.EmailFolder
import com.obmevik.emailavn.ui.compose.ComposeMailActivity
import com.obmevik.emailavn.ui.customview.MainNavigationView
import com.emailonline.officemail.amoemail.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewClickHandler(val target: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as AgendaCardView).attachBaseContext()
            1 -> {
                // Opens a new event sheet for today, titled with the current search text if any
                val activity = target as CalendarSearchActivity
                val day = CalendarDates.today()
                val query = activity.query.trim().toString()
                val sheet = NewEventSheet()
                val args = Bundle()
                args.putInt("day", day)
                // The trimmed query becomes the title only when it has non-whitespace text, so an
                // empty search leaves the sheet's title unset.
                if (!query.isBlank()) {
                    args.putString("title", query)
                }
                args.putString("source", "search")
                sheet.arguments = args
                sheet.show(activity.supportFragmentManager, "new_event")
            }
            2 -> (target as ComposeMailActivity).onBackPressedDispatcher.onBackPressed()
            3 -> (target as InviteCardView).sendReply("ACCEPTED")
            5 -> {
                val view = target as MainNavigationView
                // The clicked view's tag must hold the EmailFolder to open, and a null or other
                // tag throws here.
                val folder = v.tag as EmailFolder
                view.mainActivity.getCalendarViewModel().filterType = FilterType.ALL
                view.mainActivity.switchFolder(folder)
                // The drawer closes about 300 ms after the switch, on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(300L)
                    view.mainActivity.getDrawerLayout().closeDrawer(GravityCompat.START)
                }
            }
            else -> {
                // Validates the title, then saves the event in the background
                val sheet = target as NewEventSheet
                val title = sheet.binding!!.titleInput.text.toString().trim()
                if (title.isEmpty()) {
                    sheet.binding!!.titleInput.error = sheet.getString(R.string.cal_title_required)
                } else {
                    // Taken before launching because requireContext throws once the sheet is
                    // detached, which may happen before the save runs.
                    val appContext = sheet.requireContext().applicationContext
                    val location = sheet.binding!!.locationInput.text.toString().trim()
                        .takeIf { it.isNotEmpty() }
                    val notes = sheet.binding!!.descriptionInput.text.toString().trim()
                        .takeIf { it.isNotEmpty() }
                    val reminders = sheet.selectedReminders()
                    val choice = sheet.repeatChoice
                    // A custom repeat rule set earlier is kept only while the current choice is
                    // custom.
                    if (choice == null || !choice.custom) {
                        sheet.customRepeat = null
                    }
                    // Disabled before saving so further taps cannot start a second save.
                    sheet.binding!!.saveButton.isEnabled = false
                    sheet.lifecycleScope.launch {
                        sheet.saveEvent(appContext, title, location, notes, reminders)
                    }
                }
            }
        }
    }
}
