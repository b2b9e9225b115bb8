package unnamed;

import com.obmevik.emailavn.data.local.AccountRepository;
import android.content.Intent;
import android.os.Trace;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.UnfetchedProduct;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.ActionEmailEnum;
import com.obmevik.emailavn.data.entity.Email;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import jakarta.mail.Flags;
import jakarta.mail.Message;
import jakarta.mail.search.MessageIDTerm;
import jakarta.mail.search.OrTerm;
import jakarta.mail.search.SearchTerm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance carries one behaviour for several callback interfaces. The meaning of first and
 * second depends on which interface method runs, and kind picks the branch in accept and
 * subscribe.
 */
public final class CallbackDispatcher3
    implements ProductDetailsResponseListener,
        Hook,
        InstanceFactory,
        MailSubscriber,
        LifecycleObserver,
        CompletionHandler {

    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackDispatcher3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 6 hands the second list to the first callback. Every other kind treats first as the
     * list of deleted rows and second as the emails to insert.
     */
    @Override
    public void accept(Object variable) {
        switch (this.kind) {
            case 6: {
                RequestCallback callback = (RequestCallback) this.first;
                ArrayList items = (ArrayList) this.second;
                callback.deliver(items);
                return;
            }

            default: {
                ArrayList deleted = (ArrayList) this.first;
                List emails = (List) this.second;
                AppLog.log(new Object[] {"MainModel", "updateBodyAndSaveToDB: delete success, size = ", deleted.size()});
                // The insert runs only after the delete callback has fired, so deleted and
                // reinserted rows do not clash.
                EmailStore.insertAll(emails);
                return;
            }
        }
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
     * Kind 3 hands one email to the client. Every other kind pushes the read and flagged state of
     * a batch of emails to the IMAP server.
     */
    @Override
    public void subscribe(Callback4 callback) {
        switch (this.kind) {
            case 3: {
                ((MailClient) this.first).processEmail((Email) this.second, callback);
                return;
            }

            default: {
                MailClient client = (ImapSession) this.first;
                ArrayList emails = (ArrayList) this.second;
                try {
                    // All emails in the batch are assumed to live in the folder of the first one.
                    // An empty batch throws here, and the outer catch turns that into queued
                    // actions plus an error.
                    String folderName = ((Email) emails.get(0)).folderName;
                    IMAPFolder folder = (IMAPFolder) client.openFolders.get(folderName);
                    // Opened folders are cached per name. A cached folder that has closed is
                    // fetched again and reopened in read-write mode (2), which flag changes
                    // require.
                    if (folder == null || !folder.isOpen()) {
                        folder = (IMAPFolder) client.store.getFolder(folderName);
                        folder.open(2);
                        client.openFolders.put(folderName, folder);
                    }
                    // When the folder is empty, no flags are written.
                    if (folder.getMessageCount() <= 0) {
                        MailClient.reportError(callback, "No message in this folder !");
                    } else {
                        try {
                            // One OR search over all Message-IDs reaches the server once for the
                            // whole batch. If two emails share an id, the later one wins in the
                            // lookup map.
                            ArrayList terms = new ArrayList<>();
                            HashMap emailsById = new HashMap<>();
                            int size = emails.size();
                            for (int i = 0; i < size; i++) {
                                Email email = (Email) emails.get(i);
                                terms.add(new MessageIDTerm(email.emailId));
                                emailsById.put(email.emailId, email);
                            }
                            Message[] messages = folder.search(new OrTerm((SearchTerm[]) terms.toArray(new SearchTerm[0])));
                            if (messages != null) {
                                for (Message message : messages) {
                                    Email email = null;
                                    try {
                                        IMAPMessage imapMessage = (IMAPMessage) message;
                                        // Server messages whose Message-ID is not in the batch are
                                        // left untouched.
                                        email = (Email) emailsById.get(imapMessage.getMessageID());
                                        if (email != null) {
                                            // SEEN is the inverse of the local unread state.
                                            imapMessage.setFlag(Flags.Flag.SEEN, !email.isUnRead);
                                            imapMessage.setFlag(Flags.Flag.FLAGGED, email.isFlagged);
                                        }
                                    } catch (Exception e) {
                                        // Flags that could not be written to the server are queued for a later retry
                                        if (email != null) {
                                            MailClient.addEmailAction(ActionEmailEnum.MASK, email.emailId,
                                                    AccountRepository.getCurrentAccount().getAccountEmail(), !email.isUnRead,
                                                    email.isFlagged, email.folderName, null);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // If the search itself fails, the whole batch is queued for retry, and
                            // the callback still receives TRUE and completes.
                            MailClient.addEmailActions(ActionEmailEnum.MASK, emails,
                                    AccountRepository.getCurrentAccount().getAccountEmail(), null, null);
                        }
                    }
                    callback.emit(Boolean.TRUE);
                    callback.complete();
                } catch (Exception e) {
                    // A failure while opening the folder queues the whole batch and emits an error
                    // instead of TRUE.
                    MailClient.addEmailActions(ActionEmailEnum.MASK, emails,
                            AccountRepository.getCurrentAccount().getAccountEmail(), null, null);
                    MailClient.reportError(callback, "Exception :" + e);
                }
                return;
            }
        }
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
        Action onDone = (Action) this.second;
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
