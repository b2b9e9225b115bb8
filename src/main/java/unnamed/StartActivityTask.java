/*
 * A Runnable that builds an Intent from the action, URI string and extras through
 * Preconditions.createIntent, then starts it from the held Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

public final class StartActivityTask implements Runnable {

    public StartActivityTask(Activity activity, String action, String extraUri, HashMap extras) {
        this.activity = activity;
        this.action = action;
        this.extraUri = extraUri;
        this.extras = extras;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        String action = this.action;
        String uri = this.extraUri;
        HashMap extras = this.extras;

        Intent intent = Preconditions.createIntent(action, uri, extras);
        // Request code 0 is the code that onActivityResult receives when this activity returns.
        activity.startActivityForResult(intent, 0);
    }

    public final Activity activity;

    public final String action;

    public final String extraUri;

    public final HashMap extras;
}
