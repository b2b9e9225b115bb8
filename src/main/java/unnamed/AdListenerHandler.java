/*
 * Takes an AdView as the first argument and an AdListener as the second, attaches the listener to
 * the view and returns null; the context goes unused.
 */
package unnamed;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public final class AdListenerHandler
        implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList arguments, ExecutionContext context) {
        AdView adView = (AdView) arguments.get(0);
        adView.setAdListener((AdListener) arguments.get(1));
        return null;
    }
}
