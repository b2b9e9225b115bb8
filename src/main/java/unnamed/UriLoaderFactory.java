/*
 * Accepts media-store URIs on API 29 and above and turns each into a load request keyed by the
 * URI. A MediaFetcher carries both delegate loaders, the target size, the options and the model
 * class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriLoaderFactory implements DataLoader {
    public final Context context;
    public final DataLoader primaryLoader;
    public final DataLoader secondaryLoader;
    public final Class modelClass;

    public UriLoaderFactory(Context context, DataLoader primaryLoader, DataLoader secondaryLoader, Class modelClass) {
        // Only the application context is kept, so a passed Activity context is not retained by
        // the factory.
        this.context = context.getApplicationContext();
        this.primaryLoader = primaryLoader;
        this.secondaryLoader = secondaryLoader;
        this.modelClass = modelClass;
    }

    @Override
    public final boolean canHandle(Object obj) {
        Uri uri = (Uri) obj;
        return Build.VERSION.SDK_INT >= 29 && AbstractDecoder.isMediaUri(uri);
    }

    @Override
    public final LoadRequest buildLoad(Object obj, int i, int i2, LoadOptions options) {
        Uri uri = (Uri) obj;
        return new LoadRequest(new CacheKey(uri), new MediaFetcher(this.context, this.primaryLoader, this.secondaryLoader, uri, i, i2, options, this.modelClass));
    }
}
