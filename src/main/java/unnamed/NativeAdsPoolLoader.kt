/*
 * Starts one native ad load per id in owner.adUnitIds, giving each the same native ad options, a
 * listener for loaded ads and an event listener tied to that id and owner.
 */
package unnamed

import android.os.RemoteException
import android.util.Log

class NativeAdsPoolLoader(private val owner: NativeAdPool) {
    suspend fun load() {
        for ((index, id) in owner.adUnitIds.withIndex()) {
            // Each load starts later the further down the list its id is.
            DelayUtils.delay(index * owner.loadInterval)
            Log.d("TripleNativeAdsPool", "start load with id= $id")
            val context = owner.context
            val builder = AdLoaderBuilder(context, id)
            try {
                val options = NativeAdOptions2(
                    4,
                    false,
                    -1,
                    false,
                    1,
                    null,
                    false,
                    0,
                    0,
                    false,
                    1 - 1
                )
                builder.delegate.applyOptions(options)
            } catch (e: RemoteException) {
                Logger2.logError("Failed to specify native ad options", e)
            }
            builder.setNativeAdListener(MailOperationHandler(owner, id))
            builder.setAdEventListener(NativeAdEventListener2(id, owner))
            builder.create().load(AdUnits.buildRequest(context))
        }
    }
}
