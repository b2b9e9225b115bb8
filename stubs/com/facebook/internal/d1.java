// Stand-in for the Facebook SDK's web dialog (not served): only what a merged click listener names; nothing in the app opens one.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class d1 extends Dialog {
    public d1(Context context) {
        super(context);
    }
}
