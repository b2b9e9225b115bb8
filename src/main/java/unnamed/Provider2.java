package unnamed;

import android.content.Context;

/** Firebase's library-version extractor: reads a version string from the context. */
public interface Provider2 {
    String getDeviceType(Context context);
}
