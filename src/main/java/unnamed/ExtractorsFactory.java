/*
 * Supplies container extractors; by default the Uri-and-map variant ignores both arguments and
 * returns createExtractorArray().
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    ContainerExtractor[] createExtractorArray();

    default ContainerExtractor[] createExtractors(Uri uri, Map map) {
        return createExtractorArray();
    }
}
