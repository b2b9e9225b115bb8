/*
 * Converter that returns the URL of the MediaFile at index 0 of the argument list; the execution
 * context is unused, and an empty list throws.
 */
package unnamed;

import com.yandex.mobile.ads.video.playback.model.MediaFile;

import java.util.ArrayList;

public final class MediaUrlFunction implements ArgumentConverter {
    @Override // unnamed.ArgumentConverter
    public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
        return ((MediaFile) arrayList.get(0)).getUrl();
    }
}
