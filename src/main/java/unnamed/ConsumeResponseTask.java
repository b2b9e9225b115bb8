package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/**
 * The billing service's consume callback that R8 merged into TaskDispatcher4, moved here whole:
 * primary is the purchase list, secondary the billing service, tertiary the consumed purchase.
 * The app sells no consumable product, so nothing creates it.
 */
public final class ConsumeResponseTask implements ConsumeResponseListener {
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;

   public ConsumeResponseTask(Object primary, Object secondary, Object tertiary) {
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

     @Override
     public void onConsumeResponse(BillingResult billingResult, String purchaseToken)
     {
	     ArrayList purchases = (ArrayList) primary;
	     PurchaseMapper mapper = (PurchaseMapper) secondary;
	     Purchase purchase = (Purchase) tertiary;

	     // Response code 0 is the billing library's OK code.
	     boolean isSuccess = billingResult.getResponseCode() == 0;

	     if(isSuccess) {
		     purchases.add(PurchaseMapper.toPurchaseInfo(purchase));
		     PurchaseInfo info = PurchaseMapper.toPurchaseInfo(purchase);
             PurchaseSuccessEvent successEvent = new PurchaseSuccessEvent(mapper, info, false);
             MailUtils.createMainHandler().post(successEvent);
	     } else {
		     // On failure the purchase is not added to purchases. The response code is posted to
		     // the main thread with it.
		     Log.d("GoogleBillingService", "Handling consumables : Error during consumption attempt -> " + billingResult.getDebugMessage());

		     PurchaseInfo info_ = PurchaseMapper.toPurchaseInfo(purchase);
		     Integer responseCode = billingResult.getResponseCode();
             MailUtils.createMainHandler().post(new DeferredRunnable(mapper, info_, responseCode));
	     }
     }
}
