/*
 * Binder interface, extending IInterface, that exposes playback control, volume, progress and
 * descriptive data such as title, URL and category for an ad held in another process.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface RemoteAdService extends IInterface {
    double getDuration();

    float getProgress();

    float getVolume();

    void initialize(StatusInfo statusInfo, StatusInfo statusInfo2, StatusInfo statusInfo3);

    boolean isEnabled();

    void pause();

    void play();

    void setCallback(StatusInfo statusInfo);

    void setListener(StatusInfo statusInfo);

    AdSettings getSettings();

    Bundle getBundle();

    AdState getState();

    ClipboardItemsInterface getInfo();

    List getChildren();

    String getCategory();

    String getDescription();

    String getTitle();

    String getUrl();

    StatusInfo getView();

    boolean isReady();

    String getId();

    float getAspectRatio();

    String getTag();

    StatusInfo getContainer();

    StatusInfo getHost();
}
