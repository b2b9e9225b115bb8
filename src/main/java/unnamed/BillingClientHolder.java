/*
 * Holds what one billing client shares: the caller's context, listeners and config, a connection
 * flag, the current item list, and two BillingReceiver instances that are each given this holder.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.DeveloperProvidedBillingListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.UserChoiceBillingListener;

public final class BillingClientHolder {
    public final UserChoiceBillingListener userChoiceBillingListener;
    public ItemList items;
    public final Context context;
    public final DeveloperProvidedBillingListener developerBillingListener;
    public final BillingConfig billingConfig;
    public final PurchasesUpdatedListener externalListener;
    public boolean connected;
    public final BillingReceiver pendingPurchaseReceiver;
    public final BillingReceiver billingReceiver;

    /**
     * Items start as the shared ArrayItemList.EMPTY and connected starts false; nothing here
     * changes either, so other code must update them.
     */
    public BillingClientHolder(final Context context, final PurchasesUpdatedListener externalListener, final UserChoiceBillingListener userChoiceBillingListener, final DeveloperProvidedBillingListener developerBillingListener, final DefaultBillingConfig billingConfig) {
        int flags = ItemList.FLAGS;
        this.items = ArrayItemList.EMPTY;
        this.context = context;
        this.externalListener = externalListener;
        this.userChoiceBillingListener = userChoiceBillingListener;
        this.developerBillingListener = developerBillingListener;
        this.billingConfig = billingConfig;
        // The two receivers differ only in their boolean flag, and the one stored as
        // pendingPurchaseReceiver gets true.
        this.pendingPurchaseReceiver = new BillingReceiver(this, true);
        this.billingReceiver = new BillingReceiver(this, false);
    }
}
