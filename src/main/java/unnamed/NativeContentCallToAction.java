/*
 * Turns an argument list into the call-to-action view of the NativeContentAdView at index 0, which
 * is requested through DebugLog.requireArgument and then cast.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class NativeContentCallToAction implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList args, ExecutionContext context) {
        return ((NativeContentAdView) DebugLog.requireArgument(args, 0, NativeContentAdView.class)).getCallToActionView();
    }
}
