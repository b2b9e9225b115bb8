package unnamed

import android.app.Activity
import android.content.Intent
import androidx.preference.Preference
import com.obmevik.emailavn.data.entity.Account
import com.obmevik.emailavn.ui.main.MailFragment
import com.obmevik.emailavn.ui.main.MainActivity
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import java.util.BitSet

/**
 * Each method casts target to a different type, so an instance serves only the interface matching
 * the object it wraps. Other calls throw ClassCastException.
 */
class CallbackAdapter5(@JvmField val target: Any?) :
    Consumer,
    Predicate,
    Runnable2,
    Consumer2,
    Function3,
    Predicate2,
    Callback5,
    Comparator2,
    IUnityAdsTokenListener,
    Factory
{
    override fun onSuccess(value: Any?)
    {
        AndroidAppSetIdDataSource.a(this.target as ValueHandler, value)
    }

    override fun onComplete(task: PendingTask)
    {
        IntentReleaser.release(target as Intent)
    }

    override fun accept(value: Any?)
    {
        (this.target as ValueHandler).invoke(value)
    }

    override fun test(symbol: Char): Boolean
    {
        // Chars whose code is beyond the set's bits read as false.
        return (this.target as BitSet).get(symbol.code)
    }

    override fun apply(account: Any?): Any?
    {
        val fragment = this.target as MailFragment
        // The cast only checks the argument's type. The account is otherwise unused.
        account as Account
        return fragment.getSyncEmailObservable()
    }

    override fun onActivityResult(result: Any?)
    {
        val activity: Activity = (this.target as MainActivity)
        result as ActivityResultData

        val flag = MainActivity.DEFAULT_FLAG

        activity.runOnUiThread(ActivityTask(activity, 2))
    }

    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean
    {
        (this.target as TitledSettingsFragment).getActivity()?.title = newValue as String
        return true
    }

    override fun onPreferenceClick(preference: Preference)
    {
        val fragment = this.target as CalendarPreferencesFragment
        OfflineCalendarDialog().show(fragment.parentFragmentManager, "addOfflineCalendar")
    }

    override fun onUnityAdsTokenReady(token: String?)
    {
        (this.target as PendingToken).complete(token ?: "")
    }

    override fun run()
    {
        (this.target as RefreshState).running = false
    }
}
