package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.obmevik.emailavn.ui.iap.RemoveAdsActivity;

/** Hears of a purchase that did not go through; the ads stay on, so it is only logged. */
public final class AdListener2 {
    public final RemoveAdsActivity owner;

    public AdListener2(RemoveAdsActivity owner) {
        this.owner = owner;
    }

    public final void onPurchaseFailed(BillingResult result) {
        Log.d("RemoveAdsActivity", "onPurchaseFailed " + result);
    }
}
