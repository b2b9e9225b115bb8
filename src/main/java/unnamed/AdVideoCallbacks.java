package unnamed;

import com.google.android.gms.ads.VideoController;

/** The video events of a full-screen ad page's ad; the page needs none of them. */
public final class AdVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
}
