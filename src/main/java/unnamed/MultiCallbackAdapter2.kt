/*
 * Routes unrelated callbacks through one object: a preference click asks to confirm deleting a
 * calendar, run either clears a shared mail loader or resets a fragment's sync flag, and apply
 * maps an account to the fragment's sync observable.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.reactivex.ObservableSource
import androidx.preference.Preference
import com.obmevik.emailavn.data.entity.Account
import com.obmevik.emailavn.ui.main.MailFragment
import com.emailonline.officemail.amoemail.R
import com.unity3d.ads.IUnityAdsTokenListener
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONArray
import org.json.JSONException

/**
 * One adapter serves many callbacks (its library ones moved to MergedLibraryCallbacks2). Each method casts target to its own type, and some branch on
 * kind, so a mismatched target throws ClassCastException.
 */
class MultiCallbackAdapter2(
    val target: Any?,
    val kind: Int
) : Runnable, io.reactivex.functions.Function<Any, ObservableSource<Any>>, PreferenceClickCallback {
    override fun onPreferenceClicked(preference: Preference) {
        val fragment = target as CalendarSettingsFragment
        // requireActivity throws if the fragment is not attached to an activity.
        val builder = AlertDialog.Builder(fragment.requireActivity())
        builder.setMessage(R.string.preferences_calendar_delete_message)
        // The positive button hands the fragment to DeleteCalendarClickListener.
        builder.setPositiveButton(R.string.preferences_calendar_delete_delete, DeleteCalendarClickListener(fragment))
        // Cancel only closes the dialog.
        builder.setNegativeButton(R.string.preferences_calendar_delete_cancel, null)
        builder.create().show()
    }

    override fun run() {
        // kind 0 expects an AtomicReference; any other kind expects a MailFragment.
        if (this.kind == 0) {
            this.target as AtomicReference<*>
            // Check and clear under MailUtils.LOCK, so sharedLoader cannot change between the
            // identity test and the reset.
            synchronized(MailUtils.LOCK) {
                // Identity, not equality: only the loader this reference holds is cleared, so a
                // newer loader installed meanwhile stays.
                if (MailUtils.sharedLoader === target.get()) {
                    MailUtils.sharedLoader = null
                    MailUtils.cachedEmail = null
                }
            }
            return
        }
        this.target as MailFragment
        target.isSyncing = false
    }

    /**
     * The result is the fragment's syncEmailObservable, cast to the generic source type.
     */
    override fun apply(account: Any): ObservableSource<Any> {
        val fragment: MailFragment = target as MailFragment
        account as Account?
        return fragment.syncEmailObservable as ObservableSource<Any>
    }
}
