/*
 * Argument converter that reads a NativeAppInstallAdView from argument index 0 and returns that
 * view's icon view.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class NativeAppInstallIconGetter implements ArgumentConverter
{
    @Override
    public final Object convert(ArrayList args, ExecutionContext context)
    {
        NativeAppInstallAdView adView = (NativeAppInstallAdView) ArgumentReader.read(args, 0, NativeAppInstallAdView.class);
        return adView.getIconView();
    }
}
