package unnamed

import com.obmevik.emailavn.ui.setting.SettingActivity
import com.emailonline.officemail.amoemail.R

/** The settings screen's feedback mail (moved out of the NotificationSettings grab-bag, whose other parts wait on other libraries). */
object FeedbackMail {
    @JvmStatic
    public fun sendFeedbackMail(activity: SettingActivity) {
        val subject = activity.getString(R.string.str_feedback) + " : Login Mail For HotMail&Outlook"
        ResumeTracking.runTracked(FeedbackTask(1, activity, subject))
    }
}
