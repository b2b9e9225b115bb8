/*
 * Asks the owner's billing client for subscription purchases through the suspending
 * queryPurchasesAsync extension and returns the PurchasesResult as received.
 */
package unnamed

import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

class PurchaseQueryCoroutine(val owner: PurchaseMapper) {
    suspend fun queryPurchases(): PurchasesResult {
        val client = owner.mBillingClient
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(ProductType.SUBS)
            .build()
        return client.queryPurchasesAsync(params)
    }
}
