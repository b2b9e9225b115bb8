package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.core.adslib.sdk.viewcustom.NativeAdsCustomContainer;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of fragment_selected_account: the four provider cards and the native-ad slot.
 */
public final class SelectAccountBinding {
    public final ConstraintLayout root;
    public final MaterialCardView btnLoginIcloud;
    public final MaterialCardView btnLoginMicrosoft;
    public final MaterialCardView btnLoginOtherAccount;
    public final MaterialCardView btnLoginYahoo;
    public final NativeAdsCustomContainer nativeAds;

    public SelectAccountBinding(ConstraintLayout root, MaterialCardView btnLoginIcloud, MaterialCardView btnLoginMicrosoft,
                                MaterialCardView btnLoginOtherAccount, MaterialCardView btnLoginYahoo, NativeAdsCustomContainer nativeAds) {
        this.root = root;
        this.btnLoginIcloud = btnLoginIcloud;
        this.btnLoginMicrosoft = btnLoginMicrosoft;
        this.btnLoginOtherAccount = btnLoginOtherAccount;
        this.btnLoginYahoo = btnLoginYahoo;
        this.nativeAds = nativeAds;
    }
}
