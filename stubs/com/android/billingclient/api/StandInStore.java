// Stand-in for the Google Play store behind Play Billing (not served): it lists the app's own product; nothing is bought; only a test's own call records a purchase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInStore {
    private static final Map<String, ProductDetails> OFFERS = new LinkedHashMap<>();
    private static final List<Purchase> PURCHASES = new ArrayList<>();

    static {
        // The app's remove-ads product, bought once, at a plain price.
        OFFERS.put("id_remove_ads", new ProductDetails("id_remove_ads", BillingClient.ProductType.INAPP, "Remove ads", "$4.99", 4_990_000L));
    }

    private StandInStore() {
    }

    /** Records that the user owns the product, as if a payment had gone through. */
    public static synchronized void recordPurchase(String productId, String productType) {
        PURCHASES.add(new Purchase(productId, productType, "stand-in-token-" + (PURCHASES.size() + 1), System.currentTimeMillis()));
    }

    /** Forgets every recorded purchase: nothing owned. */
    public static synchronized void reset() {
        PURCHASES.clear();
    }

    static synchronized ProductDetails find(String productId, String productType) {
        ProductDetails details = OFFERS.get(productId);
        return details != null && details.getProductType().equals(productType) ? details : null;
    }

    static synchronized List<Purchase> owned(String productType) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : PURCHASES) {
            if (purchase.productType.equals(productType)) owned.add(purchase);
        }
        return owned;
    }

    static synchronized boolean consume(String purchaseToken) {
        return PURCHASES.removeIf(p -> p.getPurchaseToken().equals(purchaseToken));
    }
}
