/*
 * Defers an ad load until invoked: the constructor captures the activity, ad unit, request and
 * loader, and invoke() wraps the loader and activity in an AdLoadCallback, starts
 * AdLoaderBase.load and returns Unit.
 */
package unnamed;

import android.app.Activity;
import kotlin.Unit;

public final class ActivityInvokeAction implements uy1 {

    public final Activity activity;
    public final String adUnit;
    public final AdRequest request;
    public final AdLoader loader;

    public ActivityInvokeAction(Activity activity, String adUnit, AdRequest request, AdLoader loader) {
        this.activity = activity;
        this.adUnit = adUnit;
        this.request = request;
        this.loader = loader;
    }

    @Override
    public final Object invoke() {
        AdLoadCallback callback = new AdLoadCallback(loader, activity);
        AdLoaderBase.load(activity, adUnit, request, callback);
        return Unit.INSTANCE;
    }
}
