// Stand-in for a Pangle ad SDK internal that the app's merged click listeners name (Pangle is not in this build): named members only; nothing in the app calls them.
package com.bytedance.sdk.openadsdk.activity.single;

import android.app.Activity;
import android.view.View;

public class TTWebsiteActivity extends Activity {
    public static void b(TTWebsiteActivity activity, View view) {
        throw new UnsupportedOperationException("Pangle is not in this build");
    }
}
