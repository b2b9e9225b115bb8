/*
 * Binder interface exposing a native ad's volume, video controller and icon.
 */
package unnamed;

import android.os.IInterface;

public interface NativeAdInterface extends IInterface {

    float getVolume();

    AdSettings getVideoController();

    StatusInfo getIcon();

}
