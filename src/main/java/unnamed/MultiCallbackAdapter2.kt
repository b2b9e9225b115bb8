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
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder
import com.emailonline.officemail.amoemail.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.unity3d.ads.IUnityAdsTokenListener
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONArray
import org.json.JSONException

/**
 * One adapter serves many callbacks. Each method casts target to its own type, and some branch on
 * kind, so a mismatched target throws ClassCastException.
 */
class MultiCallbackAdapter2(
    val target: Any?,
    val kind: Int
) : RunCallback, Consumer2, Mapper2, CompletionListener, PreferenceClickCallback, AdLoadListener,
    IUnityAdsTokenListener, Continuation2, com.facebook.internal.y0 {

    override fun onAdLoaded(ad: NativeAd2?) {
        // A null ad throws here. The icon is read before any view work.
        val icon: NativeImage? = ad!!.icon
        val loader = target as BannerAdLoader2
        // The previous native ad is destroyed before the new one replaces it.
        loader.nativeAd?.destroy()
        loader.nativeAd = ad
        val container: BannerContainerWithPlaceholder = loader.bannerContainer
        val prefs: SharedPreferences? = PrefsHolder.prefs
        // If prefs is unset, this throws. If the flag is off or absent, the ad is kept but not
        // shown, and a banner loads instead.
        if (!prefs!!.getBoolean("KEY_LOAD_NATIVE_COLLAPSIBLE", false)) {
            loader.loadBanner()
            return
        }
        ad.setEventListener(MailOperationHandler(loader, ad))
        val inflater: LayoutInflater = loader.activity.layoutInflater
        // Inflated with no parent; layout params are given when it is added to the container.
        val view = inflater.inflate(R.layout.layout_native_collapsible, null) as NativeAdView
        view.setMediaView(view.findViewById<View>(R.id.ad_media) as MediaView?)
        view.setAdvertiserView(view.findViewById(R.id.advertiser_textView))
        view.setBodyView(view.findViewById(R.id.ad_body))
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action))
        view.setIconView(view.findViewById(R.id.ad_app_icon))
        view.setStarRatingView(view.findViewById(R.id.star_rating_view))
        ad.mediaContent()?.let { mediaContent -> view.mediaView?.setMediaContent(mediaContent) }
        view.findViewById<ImageView>(R.id.btn_collapsible_view).setOnClickListener(ClickHandler(loader, 2))
        val store = ad.storeName()
        val advertiser = ad.advertiserName()
        // A store-only ad (store name, no advertiser) shows a positive star rating instead of the
        // body.
        if (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)) {
            Log.d("CustomNativeAdsManager", "adHasOnlyStore->> true")
            val starRatingView = view.starRatingView as RatingBar?
            val starRating = ad.starRating()
            // A missing or zero rating falls back to the body text, as in the general case.
            if (starRating != null && starRating > 0.0) {
                starRatingView?.visibility = View.VISIBLE
                view.bodyView?.visibility = View.GONE
                starRatingView?.rating = starRating.toFloat()
            } else {
                starRatingView?.visibility = View.GONE
                if (ad.bodyText() == null) {
                    view.bodyView?.visibility = View.GONE
                } else {
                    view.bodyView?.visibility = View.VISIBLE
                    (view.bodyView as TextView?)?.text = ad.bodyText()
                }
            }
        } else {
            if (ad.bodyText() == null) {
                view.bodyView?.visibility = View.GONE
            } else {
                view.bodyView?.visibility = View.VISIBLE
                (view.bodyView as TextView?)?.text = ad.bodyText()
            }
        }
        view.setHeadlineView(view.findViewById(R.id.ad_headline))
        (view.headlineView as TextView?)?.setText(ad.headlineText())
        if (ad.callToActionText() == null) {
            // INVISIBLE, not GONE, so the button's space stays in the layout.
            view.callToActionView?.visibility = View.INVISIBLE
        } else {
            view.callToActionView?.visibility = View.VISIBLE
            (view.callToActionView as TextView?)?.text = ad.callToActionText()
        }
        if (icon == null) {
            view.iconView?.visibility = View.GONE
        } else {
            (view.iconView as ImageView?)?.setImageDrawable(icon.drawable)
            view.iconView?.visibility = View.VISIBLE
        }
        // Called only after every asset view is assigned and filled.
        view.setNativeAd(ad)
        container.shimmer.visibility = View.GONE
        container.shimmer.c()
        // Clears the container so it holds a single ad view.
        container.frAdsContainer.removeAllViews()
        // MATCH_PARENT in both directions, centred.
        val layoutParams = FrameLayout.LayoutParams(-1, -1, 17)
        container.frAdsContainer.addView(view, layoutParams)
    }

    override fun onTaskDone(task: FetchContinuation): Any? {
        // Kind 3 defers to a callable. Any other kind treats target as the remote config client.
        when (this.kind) {
            3 -> return (target as TaskCallable).call() as FetchContinuation?
            else -> {
                val remoteConfig = target as RemoteConfigClient
                val activated: Boolean
                if (task.succeeded()) {
                    val cache = remoteConfig.activatedCache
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

    override fun onPreferenceClicked(preference: Preference) {
        val fragment = target as CalendarPreferencesFragment
        val builder = DialogBuilder(fragment.requireActivity())
        builder.setMessage(R.string.preferences_calendar_delete_message)
        builder.setPositiveButton(R.string.preferences_calendar_delete_delete, DeleteCalendarClickListener(fragment))
        builder.setNegativeButton(R.string.preferences_calendar_delete_cancel, CancelClickListener(0))
        builder.create().show()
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

    override fun run() {
        if (this.kind == 0) {
            this.target as AtomicReference<*>
            // Clears the shared loader only if it is still the one held in target, so a newer
            // loader survives.
            synchronized(MailUtils.LOCK) {
                if (MailUtils.sharedLoader === target.get()) {
                    MailUtils.sharedLoader = null
                    MailUtils.cachedEmail = null
                }
            }
            return
        }
        // Every kind other than 0 lands here.
        this.target as MailFragment
        target.isSyncing = false
    }

    override fun apply(account: Any?): Any? {
        val fragment: MailFragment = target as MailPageFragment
        // The account only goes through a type check. The returned observable does not depend on
        // it.
        account as Account?
        return fragment.syncEmailObservable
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
