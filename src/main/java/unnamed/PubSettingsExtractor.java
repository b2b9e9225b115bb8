/*
 * Takes the first argument as a DTBAdSize and returns its publisher settings; the execution
 * context is ignored.
 */
package unnamed;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class PubSettingsExtractor implements ArgumentFunction {
    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        return ((DTBAdSize) arrayList.get(0)).getPubSettings();
    }
}
