/*
 * Runs when an ad is shown and acts only if the activity is tracked. It then posts a
 * ResumeCallback to the main thread and marks the controller visible and unpaused. It reports the
 * show once per start or restart.
 */
package unnamed;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowAdTask extends Task
{
    public final AdController adController;
    public final Activity activity;

    public ShowAdTask(AdController adcontroller, Activity activity1)
    {
        adController = adcontroller;
        activity = activity1;
    }

    @Override
    public final void trackShown()
    {
        AdController adcontroller = adController;
        Activity activity1 = activity;
        if (AdController.isActivityTracked(adcontroller, activity1))
        {
            MainThreadPoster.post(new ResumeCallback(this));
            adcontroller.paused = false;
            adcontroller.visible = true;
            // Reports only on the first start or after a restart, and never for a finishing
            // activity. The id is the hex form of the activity's hashCode; for example, 255 gives
            // ff.
            if ((!adcontroller.started || adcontroller.restarted) && !activity1.isFinishing())
            {
                String activityId = Integer.toHexString(activity1.hashCode());
                if (!adcontroller.started)
                {
                    adcontroller.started = true;
                    adcontroller.reportShown(new JSONObject(), activityId, activity1);
                } else
                {
                    JSONObject jsonobject = new JSONObject();
                    try
                    {
                        jsonobject.put(JsonKeys.IS_AD_RESTARTED, true);
                    }
                    catch (JSONException e)
                    {
                        // If putting the restart flag fails, the error is logged and the report
                        // still goes out without the flag.
                        AdLogger.log(AdController.TAG,
                                StringFog.decrypt("", "")
                                + e.getLocalizedMessage());
                    }
                    adcontroller.reportShown(jsonobject, activityId, activity1);
                }
            }
            // Cleared on every tracked call, even when nothing was reported.
            adcontroller.restarted = false;
        }
    }
}
