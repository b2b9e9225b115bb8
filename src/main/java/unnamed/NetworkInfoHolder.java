package unnamed;

import com.core.adslib.sdk.important.TripleNativeAdsPool;
import com.google.android.gms.ads.LoadAdError;
import com.obmevik.emailavn.ui.main.MailFragment;

/**
 * Listens to the native ad pool for a screen (target); kind picks the screen. Kind 17: a mail
 * list, whose ad rows are redrawn when the pool has new ads.
 */
public final class NetworkInfoHolder implements TripleNativeAdsPool.PoolListener {
    public final Object target;
    public final int kind;

    public NetworkInfoHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPoolRefreshed() {
        MailAdapter mailAdapter = ((MailFragment) target).adapter;
        if (mailAdapter != null && AppPrefs.preferences.getBoolean("KEY_SHOW_NATIVE_IN_MAIN_LIST", true)) {
            for (int i = 0; i < mailAdapter.items.size(); i++) {
                if (mailAdapter.items.get(i) instanceof AdsItem) {
                    mailAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onAdLoadError(LoadAdError error) {
    }
}
