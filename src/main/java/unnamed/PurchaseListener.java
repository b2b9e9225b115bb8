package unnamed;

import android.app.Application;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.core.support.baselib.LoggerSync;
import com.obmevik.emailavn.ui.iap.RemoveAdsActivity;

import java.util.Collection;
import java.util.List;

/** Keeps the remove-ads flag in step with what the store says the user owns. */
public final class PurchaseListener {
    public final RemoveAdsActivity owner;

    public PurchaseListener(RemoveAdsActivity owner) {
        this.owner = owner;
    }

    /**
     * Any owned purchase turns the ads off; none turns them back on. The store answers this after
     * the product's details, so the screen shows the product's price here.
     */
    public final void onPurchasesRestored(List<Purchase> purchases) {
        ProductDetails details = ((RemoveAdsViewModel) owner.viewModel.getValue()).getBilling().productDetailsById.get("id_remove_ads");
        if (details != null) {
            ((TextView) owner.lazyValue.getValue()).setText(details.getOneTimePurchaseOfferDetails().getFormattedPrice());
        }
        Application application = owner.getApplication();
        Collection purchaseInfos = purchases;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseInfos, "purchaseInfo");
        if (!purchaseInfos.isEmpty()) {
            LoggerSync.setInAppPurchase(application, true);
        } else {
            LoggerSync.setInAppPurchase(application, false);
        }
    }

    /** A purchase made on the screen turns the ads off; the screen then restarts the app. */
    public final void onProductPurchased(Purchase purchase) {
        LoggerSync.setInAppPurchase(owner.getApplication(), true);
        owner.dispatcher.setValue(purchase);
    }
}
