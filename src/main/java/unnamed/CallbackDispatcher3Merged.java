package unnamed;

import android.content.Intent;
import android.os.Trace;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.UnfetchedProduct;
import com.obmevik.emailavn.data.entity.Account;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;

/**
 * Branches R8 merged into CallbackDispatcher3 that the app never creates, moved here whole: an
 * account task run on the io scheduler, a component factory traced by name, an intent handed on
 * when a task completes, and the product-details answer that PurchaseMapper.queryProductDetails
 * now handles itself. The library internals they use are not in this build, and nothing creates
 * this class.
 */
public final class CallbackDispatcher3Merged
    implements ProductDetailsResponseListener,
        Hook,
        InstanceFactory,
        CompletionHandler {

    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackDispatcher3Merged(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument is ignored. The account work is wrapped in a callable source that runs on the
     * io scheduler when subscribed.
     */
    @Override
    public Object apply(Object variable) {
        MailClient client = (MailClient) this.first;
        Account account = (Account) this.second;
        AccountTask task = new AccountTask(client, account);
        return new FromCallableSource(task).subscribeOn(RxSchedulers.io);
    }

    /**
     * The trace section wraps only the factory call. The finally block ends it even when the
     * factory throws, so begin and end stay paired on this thread.
     */
    @Override
    public Object create(DependencyContainer container) {
        String sectionName = (String) this.first;
        Component component = (Component) this.second;
        try {
            Trace.beginSection(sectionName);
            return component.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public void onComplete(FetchContinuation continuation) {
        ((IntentHandler) this.first).handle((Intent) this.second);
    }

    /**
     * Product details are mapped only when the response code is 0. onDone runs in every case,
     * including failures.
     */
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        PurchaseMapper mapper = (PurchaseMapper) this.first;
        Function0 onDone = (Function0) this.second;
        // This map is kept on the mapper across queries, so earlier products stay in it. A fetched
        // product replaces the entry with the same id, and entries keep their insertion order.
        LinkedHashMap productDetailsById = mapper.productDetailsById;
        if (billingResult.getResponseCode() == 0) {
            int responseCode = billingResult.getResponseCode();
            // The success status reaches the main thread before the product map does.
            App.mainHandler().post(new BillingStatusRunnable(mapper, true, responseCode));
            List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
            List<UnfetchedProduct> unfetchedProductList = queryProductDetailsResult.getUnfetchedProductList();
            for (UnfetchedProduct product : unfetchedProductList) {
                mapper.log("queryProductDetails: unable to fetch " + product.getProductId() + ", statusCode="
                        + product.getStatusCode());
            }
            for (ProductDetails details : productDetailsList) {
                productDetailsById.put(details.getProductId(), details);
            }
            ArrayList pairs = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) productDetailsById.entrySet()) {
                ProductDetails value = (ProductDetails) entry.getValue();
                KeyValuePair pair;
                if (value != null) {
                    String productType = value.getProductType();
                    // Any product type other than "subs" is handled as a one-time product.
                    if (!productType.equals("subs")) {
                        // One-time product: a single non-recurring price
                        Object key = entry.getKey();
                        String productId = value.getProductId();
                        String title = value.getTitle();
                        String description = value.getDescription();
                        ProductDetails.OneTimePurchaseOfferDetails currencyOffer = value.getOneTimePurchaseOfferDetails();
                        String priceCurrencyCode = currencyOffer != null ? currencyOffer.getPriceCurrencyCode() : null;
                        ProductDetails.OneTimePurchaseOfferDetails formattedOffer = value.getOneTimePurchaseOfferDetails();
                        String formattedPrice = formattedOffer != null ? formattedOffer.getFormattedPrice() : null;
                        ProductDetails.OneTimePurchaseOfferDetails amountOffer = value.getOneTimePurchaseOfferDetails();
                        // Prices arrive in micros. For example, 4990000 micros becomes 4.99.
                        Double price = amountOffer != null
                                ? Double.valueOf(amountOffer.getPriceAmountMicros() / 1E06) : null;
                        // 3 is the billing library's non-recurring mode.
                        Integer recurrenceMode = 3;
                        List prices = ListFactory.of(new PricePhase(formattedPrice, price, priceCurrencyCode, null, null, recurrenceMode));
                        List offers = ListFactory.of(new ProductOffer(productId, null, 14, title, description, prices));
                        pair = new KeyValuePair(key, offers);
                    } else {
                        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = value.getSubscriptionOfferDetails();
                        List offerDetailsList;
                        if (subscriptionOfferDetails != null) {
                            offerDetailsList = ListUtils.toList(subscriptionOfferDetails);
                        } else {
                            offerDetailsList = null;
                        }
                        Object mapped = EmptyList.INSTANCE;
                        // A subscription with no offer list still gets an entry, holding an empty
                        // list.
                        if (offerDetailsList == null) {
                            Object key = entry.getKey();
                            pair = new KeyValuePair(key, mapped);
                        } else if (offerDetailsList.size() == 1) {
                            // Single offer: one entry per pricing phase of the first offer
                            Object key = entry.getKey();
                            ProductDetails.SubscriptionOfferDetails details =
                                    (ProductDetails.SubscriptionOfferDetails) ListUtils.getOrNull(0, offerDetailsList);
                            // If the offer, its phases or the phase list is missing, the key maps
                            // to an empty list.
                            if (details != null) {
                                ProductDetails.PricingPhases pricingPhases = details.getPricingPhases();
                                if (pricingPhases != null) {
                                    List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                                    if (pricingPhaseList != null) {
                                        ArrayList offers = new ArrayList<>(IterableUtils.sizeOrDefault(pricingPhaseList, 10));
                                        mapped = offers;
                                        for (ProductDetails.PricingPhase phase : pricingPhaseList) {
                                            String productId = value.getProductId();
                                            // There is only one offer here, so this is the same
                                            // offer as details on every pass.
                                            ProductDetails.SubscriptionOfferDetails firstOffer =
                                                    (ProductDetails.SubscriptionOfferDetails) ListUtils.getOrNull(0, offerDetailsList);
                                            String basePlanId = firstOffer != null ? firstOffer.getBasePlanId() : null;
                                            String title = value.getTitle();
                                            String description = value.getDescription();
                                            String priceCurrencyCode = phase.getPriceCurrencyCode();
                                            String formattedPrice = phase.getFormattedPrice();
                                            Double price = phase.getPriceAmountMicros() / 1E06;
                                            Integer billingCycleCount = phase.getBillingCycleCount();
                                            String billingPeriod = phase.getBillingPeriod();
                                            Integer recurrenceMode = phase.getRecurrenceMode();
                                            List prices = ListFactory.of(new PricePhase(formattedPrice, price, priceCurrencyCode,
                                                    billingCycleCount, billingPeriod, recurrenceMode));
                                            offers.add(new ProductOffer(productId, basePlanId, 12, title, description, prices));
                                        }
                                    }
                                }
                            }
                            pair = new KeyValuePair(key, mapped);
                        } else {
                            // Several offers: one entry per offer with all of its pricing phases
                            Object key = entry.getKey();
                            // Only this branch keeps the offer id and offer token for each offer.
                            ArrayList offers = new ArrayList<>(IterableUtils.sizeOrDefault(offerDetailsList, 10));
                            for (ProductDetails.SubscriptionOfferDetails details
                                    : (List<ProductDetails.SubscriptionOfferDetails>) offerDetailsList) {
                                List<ProductDetails.PricingPhase> pricingPhaseList = details.getPricingPhases().getPricingPhaseList();
                                String productId = value.getProductId();
                                String basePlanId = details.getBasePlanId();
                                String offerId = details.getOfferId();
                                String offerToken = details.getOfferToken();
                                String title = value.getTitle();
                                String description = value.getDescription();
                                ArrayList prices = new ArrayList<>(IterableUtils.sizeOrDefault(pricingPhaseList, 10));
                                for (ProductDetails.PricingPhase phase : pricingPhaseList) {
                                    String priceCurrencyCode = phase.getPriceCurrencyCode();
                                    String formattedPrice = phase.getFormattedPrice();
                                    Double price = phase.getPriceAmountMicros() / 1E06;
                                    Integer billingCycleCount = phase.getBillingCycleCount();
                                    String billingPeriod = phase.getBillingPeriod();
                                    Integer recurrenceMode = phase.getRecurrenceMode();
                                    prices.add(new PricePhase(formattedPrice, price, priceCurrencyCode, billingCycleCount,
                                            billingPeriod, recurrenceMode));
                                }
                                offers.add(new ProductOffer(productId, basePlanId, offerId, offerToken, title, description, prices));
                            }
                            pair = new KeyValuePair(key, offers);
                        }
                    }
                } else {
                    // A key with no details is left out of the posted map.
                    pair = null;
                }
                if (pair != null) {
                    pairs.add(pair);
                }
            }
            Map map = MapUtils.toMap(pairs);
            // The whole map is posted to the main thread as one update.
            App.mainHandler().post(new DispatchRunnable(2, mapper, map));
        }
        onDone.invoke();
    }
}
