/*
 * Launches a Play Billing purchase flow when invoked with a ProductDetails. It wraps that product
 * in a single ProductDetailsParams and builds BillingFlowParams from that one-element list. It
 * then hands the params to the PurchaseMapper's BillingClient together with the stored Activity.
 * If the value passed in is null, nothing is launched. If the client was never set, an
 * uninitialized-property exception is thrown.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BillingLaunchAction implements Function1<Object, Object> {
    /**
     * kind 0: first is a PurchaseMapper, second an Activity, value a ProductDetails; returns Unit.
     * No other kind is built; it returns null.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public BillingLaunchAction(int kind,Object first,Object second){
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
            {
                PurchaseMapper billing = (PurchaseMapper) this.first;
                Activity currentActivity = (Activity) this.second;
                ProductDetails details = (ProductDetails) value;
                // A null ProductDetails skips the launch but still returns Unit, so the caller
                // cannot tell from the result whether a flow started.
                if (details != null) {
                    // The flow always carries exactly one product, the one passed to invoke.
                    ArrayList<BillingFlowParams.ProductDetailsParams> paramsList = new ArrayList<>();
                    BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams
                            .newBuilder()
                            .setProductDetails(details);
                    Intrinsics.checkNotNullExpressionValue(builder, "setProductDetails(...)");
                    BillingFlowParams.ProductDetailsParams params = builder.build();
                    Intrinsics.checkNotNullExpressionValue(params, "build(...)");
                    paramsList.add(params);
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams
                            .newBuilder()
                            .setProductDetailsParamsList(paramsList);
                    Intrinsics.checkNotNullExpressionValue(flowBuilder, "setProductDetailsParamsList(...)");
                    BillingFlowParams flowParams = flowBuilder.build();
                    Intrinsics.checkNotNullExpressionValue(flowParams, "build(...)");
                    BillingClient client = billing.mBillingClient;
                    // mBillingClient must be assigned before invoke runs; otherwise the Kotlin
                    // intrinsic throws an UninitializedPropertyAccessException naming that
                    // property.
                    if (client != null) {
                        // The Activity is the one captured at construction, so it must still be
                        // the live host when this runs.
                        client.launchBillingFlow(currentActivity, flowParams);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
