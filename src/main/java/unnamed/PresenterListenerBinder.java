/*
 * Converter that sets the second argument as the listener on the first, an interstitial video
 * presenter, and returns null because the call yields no value; the execution context is unused.
 */
package unnamed;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;

import java.util.ArrayList;

public final class PresenterListenerBinder implements ArgumentConverter {
    @Override // unnamed.ArgumentConverter
    public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
        ((InterstitialVideoAdPresenter) arrayList.get(0)).setListener((InterstitialAdPresenter.Listener) arrayList.get(1));
        return null;
    }
}
