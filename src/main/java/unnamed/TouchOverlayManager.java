/*
 * Keeps one shared manager that places a transparent overlay view on a view group and forwards
 * copies of touch events to the main thread. attachOverlay filters the group by its children, a
 * settings flag and the window type. It then adds the overlay directly when the screen is active,
 * or posts a deferred task when the screen is only eligible. Created overlays are kept in a
 * weak-keyed map, so an entry goes away once its overlay is otherwise unreachable.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.WeakHashMap;

import org.json.JSONObject;

public final class TouchOverlayManager {
    public static final String TAG;
    public static TouchOverlayManager instance;
    public ViewTracker viewTracker;
    public final WeakHashMap overlays = new WeakHashMap();
    public TouchSnapshot touchSnapshot;

    static {
        TAG = StringFog.decrypt("", "");
    }

    public TouchOverlayManager() {
        this.touchSnapshot = new TouchSnapshot(-1, -1, -1L, -1L);
    }

    /**
     * Lazily creates the single instance; the class lock makes concurrent first calls share one
     * object.
     */
    public static synchronized TouchOverlayManager getInstance() {
        TouchOverlayManager touchOverlayManager;
        synchronized (TouchOverlayManager.class) {
            if (instance == null) {
                instance = new TouchOverlayManager();
            }
            touchOverlayManager = instance;
        }
        return touchOverlayManager;
    }

    public static void dispatchTouch(TouchOverlayManager touchOverlayManager, MotionEvent motionEvent) {
        try {
            // The event is copied because the caller may recycle the original before the posted
            // task runs on the main thread.
            MotionEvent eventCopy = MotionEvent.obtain(motionEvent);
            MainThreadPoster.post(new TouchEventTask(touchOverlayManager, eventCopy));
        } catch (Throwable th) {
            ApiFeatureConstants.reportError(th, TAG, false, StringFog.decrypt("", ""));
        }
    }

    public static void attachOverlay(TouchOverlayManager touchOverlayManager, ViewGroup viewGroup, LayoutRetryListener layoutRetryListener) {
        boolean defaultTouchable = false;
        try {
            // a group holding only TextViews gets no overlay
            if (viewGroup.getChildCount() != 0) {
                int i = 0;
                while (true) {
                    if (i >= viewGroup.getChildCount()) {
                        return;
                    }
                    if (!(viewGroup.getChildAt(i) instanceof TextView)) {
                        break;
                    }
                    i++;
                }
            }
        } catch (Throwable th) {
            String tag = TAG;
            Logger2.logException(tag, tag, StringFog.decrypt("", ""), th, null, false);
        }
        KeyTemplateBase settingsBase = SettingsProvider.getSettings();
        JSONObject settings;
        synchronized (settingsBase) {
            settings = (JSONObject) settingsBase.value;
        }
        // The window-type filter applies only when this settings flag is on; otherwise every
        // window type is accepted.
        if (settings.optBoolean(StringFog.decrypt("", ""), false)) {
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            if (layoutParams instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) layoutParams;
                int type = windowParams.type;
                // skip non-touchable windows, toasts and system overlays
                if ((windowParams.flags & 16) != 0 || type == 2005 || type == 2003 || type == 2038) {
                    return;
                }
            }
        }
        Activity activity = ActivityResolver.resolve(viewGroup);
        ScreenChecker screenChecker = ScreenChecker.getInstance();
        boolean isActive;
        synchronized (screenChecker) {
            // An activity whose screen type is ACTIVE gets the overlay straight away; other
            // activities get one only if the screen checker marks them eligible.
            isActive = ScreenType.ACTIVE == screenChecker.getScreenType(activity);
        }
        if (isActive) {
            // The fixed view id marks an overlay already added to this group, so repeated calls do
            // not stack overlays.
            if (viewGroup.findViewById(160766228) == null) {
                KeyTemplateBase settingsBase2 = SettingsProvider.getSettings();
                JSONObject settings2;
                synchronized (settingsBase2) {
                    settings2 = (JSONObject) settingsBase2.value;
                }
                // Without a settings object the overlay is created as not touchable.
                boolean touchable = settings2 != null
                        ? settings2.optBoolean(StringFog.decrypt("", ""), false)
                        : defaultTouchable;
                OverlayView overlayView = new OverlayView(touchOverlayManager, viewGroup.getContext(), touchable);
                // Alpha 0 makes the overlay invisible while it still takes part in layout.
                overlayView.setAlpha(0.0f);
                synchronized (touchOverlayManager) {
                    touchOverlayManager.overlays.put(overlayView, new Object());
                }
                overlayView.setId(160766228);
                // Adding the view is posted to the main looper, which owns view hierarchy changes;
                // the id and the map entry are set before the post.
                new Handler(Looper.getMainLooper()).post(new AttachOverlayTask(viewGroup, overlayView, layoutRetryListener));
            }
            return;
        }
        if (ScreenChecker.getInstance().isEligible(activity)) {
            OverlayCallback overlayCallback = new OverlayCallback(touchOverlayManager);
            new Handler(Looper.getMainLooper()).post(new PostOverlayTask(touchOverlayManager, viewGroup, overlayCallback, layoutRetryListener));
        }
    }
}
