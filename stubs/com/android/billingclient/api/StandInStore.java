// Stand-in for the Google Play store behind Play Billing (not served): nothing is bought; only a test's own call records a purchase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInStore {
    private static final Map<String, ProductDetails> OFFERS = new LinkedHashMap<>();
    private static final List<Purchase> PURCHASES = new ArrayList<>();

    private StandInStore() {
    }

    /** Lists a product in the store, so that its details can be queried and a buy be started. */
    public static synchronized void offer(String productId, String productType, String name, String formattedPrice, long priceAmountMicros) {
        OFFERS.put(productId, new ProductDetails(productId, productType, name, formattedPrice, priceAmountMicros));
    }

    /** Records that the user owns the product, as if a payment had gone through. */
    public static synchronized void recordPurchase(String productId, String productType) {
        PURCHASES.add(new Purchase(productId, productType, "stand-in-token-" + (PURCHASES.size() + 1), System.currentTimeMillis()));
    }

    /** Empties the store: no products listed, nothing owned. */
    public static synchronized void reset() {
        OFFERS.clear();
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
