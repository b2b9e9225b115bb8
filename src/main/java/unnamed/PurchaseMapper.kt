package unnamed

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The app's Play Billing service for the remove-ads screen. Once connected it fetches the details
 * of its products, then asks the store which purchases the user owns; the purchase listeners turn
 * the ads off or on from that answer. A purchase made on the screen is reported the same way.
 */
class PurchaseMapper(context: Context, @JvmField val productIds: List<String>) :
    BillingClientStateListener, PurchasesUpdatedListener {

    lateinit var mBillingClient: BillingClient

    /** Details by product id; kept across queries, a fetched product replaces its entry. */
    @JvmField
    val productDetailsById = LinkedHashMap<String, ProductDetails>()

    @JvmField
    val purchaseListeners = ArrayList<PurchaseListener>()

    @JvmField
    val adListeners = ArrayList<AdListener2>()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        mBillingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        mBillingClient.startConnection(this)
    }

    /** True for a product this service sells. */
    fun isProductReady(productId: String): Boolean = productIds.contains(productId)

    fun log(message: String) {
        Log.d("GoogleBillingService", message)
    }

    /**
     * A disconnection is only logged here.
     */
    override fun onBillingServiceDisconnected() {
        log("onBillingServiceDisconnected")
    }

    /**
     * Response code 0 is BillingResponseCode.OK, and only then are "inapp" product details
     * queried, and after them the owned purchases.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        log("onBillingSetupFinishedOkay: billingResult: $billingResult")
        if (billingResult.responseCode == 0) {
            queryProductDetails(this, productIds, "inapp") { queryPurchases() }
        }
    }

    /** A finished purchase turns the ads off; any other answer is a failed purchase. */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        log("onPurchasesUpdated: $billingResult")
        if (billingResult.responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    for (listener in purchaseListeners) listener.onProductPurchased(purchase)
                }
            }
        } else {
            for (listener in adListeners) listener.onPurchaseFailed(billingResult)
        }
    }

    /**
     * Runs the in-app and the subscription query together and hands every owned purchase, of
     * any product or type, to setPurchases.
     */
    fun queryPurchases() {
        scope.launch {
            val iapResult = async { InAppPurchaseQuery(this@PurchaseMapper).invoke(null) as PurchasesResult }
            val cosmeticsResult = async { PurchaseQueryCoroutine(this@PurchaseMapper).queryPurchases() }
            // Both queries are started before either is awaited, so they run concurrently.
            val iap = iapResult.await()
            val cosmetics = cosmeticsResult.await()
            // Cosmetics purchases come first in the merged list, followed by in-app purchases.
            setPurchases(cosmetics.purchasesList + iap.purchasesList, true)
        }
    }

    fun setPurchases(purchases: List<Purchase>, restored: Boolean) {
        log("setPurchases: ${purchases.size} owned, restored=$restored")
        for (listener in purchaseListeners) listener.onPurchasesRestored(purchases)
    }

    fun release() {
        scope.cancel()
        mBillingClient.endConnection()
    }

    companion object {
        /** Asks the store for the details of these products; onDone runs after the answer, whatever it is. */
        @JvmStatic
        fun queryProductDetails(mapper: PurchaseMapper, productIds: List<String>, productType: String, onDone: () -> Unit) {
            val products = productIds.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
            mapper.mBillingClient.queryProductDetailsAsync(params) { billingResult, result ->
                if (billingResult.responseCode == 0) {
                    for (product in result.unfetchedProductList) {
                        mapper.log("queryProductDetails: unable to fetch " + product.productId + ", statusCode=" + product.statusCode)
                    }
                    for (details in result.productDetailsList) {
                        mapper.productDetailsById[details.productId] = details
                    }
                }
                onDone()
            }
        }
    }
}
