/*
 * Shows a centered, dimmed, dialog-style screen that offers the one-time remove-ads product and
 * starts its purchase. Views are looked up lazily after the layout is set, and the view model is
 * shared through ViewModelProvider. Purchase and ad listeners are registered on the view model's
 * callbacks when the screen is created. Tapping buy checks that the product is ready, then hands
 * product details to a launch callback, taking them from the billing cache or querying the store
 * first. Any value posted to dispatcher restarts the app.
 */
package com.obmevik.emailavn.ui.iap;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.emailonline.officemail.amoemail.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.AdListener2;
import unnamed.BillingLaunchAction;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PurchaseListener;
import unnamed.PurchaseMapper;
import unnamed.RemoveAdsViewModel;
import unnamed.RestartAppCoroutineKt;
import unnamed.StringUtils2;

public final class RemoveAdsActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG;
    static {
        int flag = 0;
        DEFAULT_FLAG = flag;
    }

    /**
     * Created on first use and scoped to this activity by ViewModelProvider, so both reads in
     * onCreate and the one in buy get the same view model.
     */
    public final Lazy viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(RemoveAdsViewModel.class));

    public final MutableLiveData dispatcher = new MutableLiveData();

    /**
     * These lookups run on the first getValue, which must come after setContentView or
     * findViewById returns null.
     */
    public final Lazy buyButton = LazyKt.lazy(() -> findViewById(R.id.btn_buy));
    /** The product's price, shown before "/Lifetime" once the store has given its details. */
    public final Lazy lazyValue = LazyKt.lazy(() -> findViewById(R.id.tv_price));

    public final Lazy lifetimeText = LazyKt.lazy(() -> findViewById(R.id.tv_lifetime));

    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNull(base);
        // The wrapped context, not base, becomes this activity's base context, so resources are
        // resolved through it.
        base = StringUtils2.wrapContext(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fixed orientation request (1 is portrait) is skipped only on API level 26.
        if (Build.VERSION.SDK_INT != 26)
            setRequestedOrientation(1);

        Window window = getWindow();
        if (window != null) window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Touches outside the window do not finish the activity; the cancel button does, through
        // finish().
        setFinishOnTouchOutside(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        overridePendingTransition(R.anim.optin_slide_up, 0);
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());
        Window _window = getWindow();

        android.view.WindowManager.LayoutParams windowParams = null;
        if (_window != null) {
            windowParams = _window.getAttributes();
            if (windowParams != null) {
                // Centers the window at full width and content height, and dims whatever is behind
                // it to half.
                windowParams.gravity = android.view.Gravity.CENTER;
                windowParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
                windowParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
                windowParams.dimAmount = 0.50f;
            }
        }
        getWindow().setAttributes(windowParams);

        setContentView(R.layout.activity_remove_ads);

        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());

        ((TextView) lifetimeText.getValue()).setText("/" + getString(R.string.lifetime));

        ((MaterialButton) buyButton.getValue()).setOnClickListener(v -> buy());

        RemoveAdsViewModel model = (RemoveAdsViewModel) this.viewModel.getValue();
        PurchaseListener listener = new PurchaseListener(this);
        model.getCallbacks().purchaseListeners.add(listener);

        // The observer is tied to this activity's lifecycle, so a value posted to dispatcher
        // restarts the app only while the activity is at least started. The posted value itself is
        // ignored.
        this.dispatcher.observe(this, purchase -> RestartAppCoroutineKt.launchRestartApp(this));

        RemoveAdsViewModel model_2 = (RemoveAdsViewModel) this.viewModel.getValue();
        AdListener2 listener_2 = new AdListener2(this);
        model_2.getCallbacks().adListeners.add(listener_2);
    }

    /** Buys the remove-ads product: the store's purchase flow is launched once its details are known. */
    private void buy() {
        RemoveAdsViewModel viewModel = (RemoveAdsViewModel) this.viewModel.getValue();
        PurchaseMapper billing = viewModel.getBilling();
        // When the wrapper reports the product as not ready, the tap is only logged and nothing is
        // launched.
        if (!billing.isProductReady("id_remove_ads")) {
            billing.log("buy. Google billing service is not ready yet. (SKU is not ready yet -1)");
            return;
        }
        // Every path below ends in one invoke of this callback: with null when the client is
        // missing or not connected, with cached details, or with the query's result.
        BillingLaunchAction callback = new BillingLaunchAction(0, billing, this);
        BillingClient billingClient = billing.mBillingClient;
        if (billingClient == null || !billingClient.isReady()) {
            billing.log("buy. Google billing service is not ready yet.(mBillingClient is not ready yet - 001)");
            callback.invoke(null);
            return;
        }
        ProductDetails productDetails = (ProductDetails) billing.productDetailsById.get("id_remove_ads");
        // Cached details skip the store query, so a later tap goes straight to the callback.
        if (productDetails != null) {
            callback.invoke(productDetails);
            return;
        }
        // Details are not cached yet: query them for the product id
        ArrayList<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
        QueryProductDetailsParams.Product build = QueryProductDetailsParams.Product.newBuilder().setProductId("id_remove_ads").setProductType(BillingClient.ProductType.INAPP).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        arrayList.add(build);
        QueryProductDetailsParams.Builder newBuilder = QueryProductDetailsParams.newBuilder().setProductList(arrayList);
        Intrinsics.checkNotNullExpressionValue(newBuilder, "setProductList(...)");
        BillingClient queryClient = billing.mBillingClient;
        if (queryClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
            throw null;
        }
        // A product the store does not list comes back without details, and nothing is launched.
        queryClient.queryProductDetailsAsync(newBuilder.build(), (result, details) -> {
            ProductDetails found = null;
            for (ProductDetails item : details.getProductDetailsList()) {
                // Every returned item is cached by id, not only the match, so later taps take the
                // cached path above.
                billing.productDetailsById.put(item.getProductId(), item);
                if (item.getProductId().equals("id_remove_ads")) {
                    found = item;
                }
            }
            // found is still null when the list has no item with this id.
            callback.invoke(found);
        });
    }

}
