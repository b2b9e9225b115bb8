/*
 * Asks the billing client for in-app purchases through the suspending queryPurchasesAsync
 * extension and returns its result; the scope argument is unused.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

class InAppPurchaseQuery(val manager: PurchaseMapper) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val billingClient = manager.mBillingClient
        // Subscription purchases are not included, because only the INAPP product type is
        // requested.
        val inAppParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        return billingClient.queryPurchasesAsync(inAppParams)
    }
}
