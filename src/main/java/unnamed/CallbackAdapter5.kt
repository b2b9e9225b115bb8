/*
 * Adapts one target to many callback interfaces. Each method casts target to the type its own
 * interface needs, so an instance works only through the interface that matches what it was built
 * with.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred
import com.obmevik.emailavn.data.entity.Account
import com.obmevik.emailavn.ui.main.MailFragment
import com.obmevik.emailavn.ui.main.MainActivity
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import java.util.BitSet

class CallbackAdapter5(@JvmField val target: Any?) :
    OnSuccessListener<Any?>,
    OnCompleteListener<Any?>,
    io.reactivex.functions.Consumer<Any?>,
    java.util.function.Predicate<Char>,
    io.reactivex.functions.Function<Any?, Any?>,
    ActivityResultCallback<ActivityResult>,
    Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener,
    IUnityAdsTokenListener,
    Runnable
{
    override fun onSuccess(value: Any?)
    {
        AndroidAppSetIdDataSource.a(this.target as Function1<Any?, Any?>, value)
    }

    override fun onComplete(task: Task<Any?>)
    {
        // The task is ignored, so the intent is released whether the task succeeded or failed.
        IntentReleaser.release(target as Intent)
    }

    override fun accept(value: Any?)
    {
        (this.target as Function1<Any?, Any?>).invoke(value)
    }

    override fun test(symbol: Char): Boolean
    {
        // A character passes when the bit at its code is set, so 'A' checks bit 65.
        return (this.target as BitSet).get(symbol.code)
    }

    // The account is only cast; the fragment's sync observable comes back whatever account
    // arrives.
    override fun apply(account: Any): Any
    {
        val fragment = this.target as MailFragment
        account as Account
        return fragment.getSyncEmailObservable()
    }

    override fun onActivityResult(result: ActivityResult)
    {
        val activity: Activity = (this.target as MainActivity)

        val flag = MainActivity.DEFAULT_FLAG

        // The result is ignored; every result schedules the same activity task on the UI thread.
        activity.runOnUiThread(ActivityTask(activity, 2))
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean
    {
        (this.target as Fragment).activity?.title = newValue as String
        // Returning true accepts the change, after the new value has become the activity title.
        return true
    }

    override fun onPreferenceClick(preference: Preference): Boolean
    {
        // The calendar settings' "add offline calendar" entry (the dialog SettingsActivity opens under the same tag).
        val fragment = this.target as Fragment
        AddOfflineAccountFragment().show(fragment.parentFragmentManager, "addOfflineCalendar")
        return true
    }

    // A null token still completes the deferred, with an empty string, so its awaiter resumes.
    override fun onUnityAdsTokenReady(token: String?)
    {
        (this.target as CompletableDeferred<String>).complete(token ?: "")
    }

    override fun run()
    {
        (this.target as RefreshState).running = false
    }
}
