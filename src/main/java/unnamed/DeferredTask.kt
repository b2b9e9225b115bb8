/*
 * Packs one receiver object and an integer selector into a single zero-argument function, so that
 * unrelated deferred actions can be passed around as the same type. invoke casts target to the
 * type that the chosen branch expects, so a target of the wrong type fails with a
 * ClassCastException. Branches return Unit, a Boolean, a view, a fragment or whatever the called
 * helper returns, so each caller must know which kind it built.
 */
package unnamed

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.obmevik.emailavn.ui.iap.RemoveAdsActivity
import com.obmevik.emailavn.ui.signin.SignInActivity
import com.emailonline.officemail.amoemail.R
import com.google.android.gms.ads.MobileAds
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonTokenNumberProvider
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.UnityAdsModule
import java.util.concurrent.ConcurrentHashMap

/** Zero-argument task whose behaviour is chosen by [kind]. */
class DeferredTask(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 14 have their own branches (kind 3 is AttachmentLoaderFactory). Any other value, negatives included, falls to the
        // sign-in branch at the end.
        return when (kind) {
            0 -> {
                // Starts Mobile Ads initialization with the manager's application, and the
                // listener is told when it completes.
                MobileAds.initialize((target as AppOpenAdManager).application, MobileAdsInitListener())
                Unit
            }
            1 -> {
                val billing = target as BillingManager
                // Asks the manager's own billing client for products of type "inapp" and sends the
                // results to a BillingCallback built with selector 0.
                BillingManager.queryProducts(billing, billing.billingClient, "inapp", BillingCallback(billing, 0))
                Unit
            }
            2 -> CommonTokenNumberProvider.a(target as SessionRepository)
            4 -> FullScreenWebViewDisplay.e(target as FullScreenWebViewDisplay)
            5 -> HandleInvocationsFromAdViewer.Y(target as HandleInvocationsFromAdViewer)
            6 -> {
                target as DatabaseQueryHelper
                Unit
            }
            7 -> {
                val key = (target as ThreadInfoQueue).key
                // A null key yields false without consulting PATTERN.
                key != null && ThreadInfoQueue.PATTERN.matches(key)
            }
            8 -> {
                val descriptor = target as GeneratedDescriptor
                // The type parameters are unwrapped from their StateHolder and passed as a
                // Descriptor array, while kind 13 passes them as they are.
                BaseSized.combinedHashCode(descriptor, (descriptor.typeParams as StateHolder).value as Array<Descriptor>)
            }
            9 -> {
                val removeAdsActivity = target as RemoveAdsActivity
                // The lookup gives null if the activity's current layout has no view with this id.
                removeAdsActivity.findViewById<TextView>(R.id.tv_lifetime)
            }
            10 -> {
                (target as Runnable).run()
                Unit
            }
            11 -> AppPrefs.load(target as PrefsStore)
            12 -> {
                // Closes a scope: it logs the id, drops its callbacks and source, sets closed, and
                // only then removes the id from the container's scope map.
                val scope = target as DependencyScope
                val container = scope.container
                val logger = container.logger as ScopeLogger
                val scopeId = scope.id
                logger.debug("|- (-) Scope - id:'$scopeId'")
                val callbacks = scope.callbacks
                for (callback in callbacks) {
                    callback as ScopeCallback
                }
                callbacks.clear()
                scope.source = null
                scope.closed = true
                val scopeTable = container.scopeTable as ScopeTable
                val instanceTable = (scopeTable.container as ScopeContainer).instanceTable as InstanceTable
                val instances = instanceTable.instances as ConcurrentHashMap<*, *>
                val values: Iterable<*> = instances.values
                // Nothing is gathered here, so the check below never throws.
                val matching = ArrayList<Any?>()
                for (value in values) {
                }
                val iterator = matching.iterator()
                if (iterator.hasNext()) {
                    throw CastErrors.fromIterator(iterator)
                }
                for (factory in instances.values) {
                }
                (scopeTable.scopes as ConcurrentHashMap<String, *>).remove(scopeId)
                Unit
            }
            13 -> {
                val descriptor = target as SimpleDescriptor
                BaseSized.combinedHashCode(descriptor, descriptor.typeParams)
            }
            14 -> ServiceProvider.g3(target as UnityAdsModule)
            else -> {
                val signInActivity = target as SignInActivity
                // The cast throws when the container holds no fragment or a fragment of another
                // type.
                signInActivity.supportFragmentManager.findFragmentById(R.id.fr_container_login) as NavHostFragment
            }
        }
    }
}
