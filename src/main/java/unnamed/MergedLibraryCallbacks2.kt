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
 * Library callbacks that R8 merged into MultiCallbackAdapter2, moved here whole: Firebase Remote
 * Config's activation and fetch completion, a Unity Ads token hand-over, a Facebook login result
 * and three value hand-overs no app code creates. Their libraries' internals are not in this build.
 */
class MergedLibraryCallbacks2(
    val target: Any?,
    val kind: Int
) : RunCallback, Consumer2, Mapper2, CompletionListener,
    IUnityAdsTokenListener, Continuation2, com.facebook.internal.y0 {

    override fun onTaskDone(task: FetchContinuation): Any? {
        // Kind 3 defers to a callable. Any other kind treats target as the remote config client.
        when (this.kind) {
            3 -> return (target as TaskCallable).call() as FetchContinuation?
            else -> {
                val remoteConfig = target as RemoteConfigClient
                val activated: Boolean
                if (task.succeeded()) {
                    val cache = remoteConfig.fetchedCache
                    synchronized(cache) {
                        cache.pendingTask = TaskUtils.resultOf(null)
                    }
                    val storage = cache.storage
                    synchronized(storage) {
                        // The file is deleted while holding the storage lock.
                        storage.context.deleteFile(storage.fileName)
                    }
                    val snapshot = task.resultValue() as ConfigSnapshot?
                    if (snapshot != null) {
                        val experiments: JSONArray = snapshot.experiments
                        val abTesting = remoteConfig.abTesting
                        if (abTesting != null) {
                            // Experiment failures are logged only; activation is still reported.
                            try {
                                abTesting.replaceExperiments(RemoteConfigClient.parseExperiments(experiments))
                            } catch (e: JSONException) {
                                Log.e(
                                    "FirebaseRemoteConfig",
                                    "Could not parse ABT experiments from the JSON response.", e
                                )
                            } catch (e: ExperimentsException) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                            }
                        }
                        val rollouts = remoteConfig.rolloutsHandler
                        try {
                            val state = (rollouts.stateFactory as RolloutsStateBuilder).build(snapshot)
                            // Subscribers are notified on the executor, not on this thread.
                            for (subscriber in rollouts.subscribers as Set<RolloutsListener>) {
                                (rollouts.executor as Executor).execute(DispatchRunnable(3, subscriber, state))
                            }
                        } catch (e: RemoteConfigException) {
                            Log.w(
                                "FirebaseRemoteConfig",
                                "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                                e
                            )
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                    }
                    // True whenever the task succeeded, even if the snapshot was null or
                    // publishing failed.
                    activated = true
                } else {
                    activated = false
                }
                return activated
            }
        }
    }

    override fun onComplete(result: FetchContinuation) {
        this.target as CompletionHolder
        // The task's own result is ignored; the source always completes with null.
        target.source.setResult(null)
    }

    override fun onUnityAdsTokenReady(token: String?) {
        this.target as TokenCallback
        // A null token is forwarded as an empty string.
        val safeToken = token ?: ""
        (target as TaggedCallbackHolder).forwardToRemote(safeToken)
    }

    override fun a(result: Bundle?, errorCode: com.facebook.b0?) {
        val fragment: Activity = (target as com.facebook.internal.p).activity ?: return
        val intent: Intent = fragment.intent
        fragment.setResult(
            if (errorCode == null) -1 else 0,
            com.facebook.internal.n0.f(intent, result, errorCode)
        )
        fragment.finish()
    }

    override fun accept(holder: Any?) {
        // Kinds 1 and 8 have their own targets. Every other kind goes to an event handler.
        when (this.kind) {
            1 -> {
                (target as ResultHandler).invoke(holder)
            }
            8 -> {
                (target as ItemGroup).add(holder as GroupItem?)
            }
            else -> {
                (target as EventHandler).invoke(holder)
            }
        }
    }
}
