// Stand-in for a Pangle ad SDK internal that the app's merged click listeners name (Pangle is not in this build): named members only; nothing in the app calls them.
package com.bytedance.sdk.openadsdk.common;

import android.view.View;

public class tpx {
    public static void a(tpx target, View view) {
        throw new UnsupportedOperationException("Pangle is not in this build");
    }

    public static void b(tpx target, View view) {
        throw new UnsupportedOperationException("Pangle is not in this build");
    }

    public static void c(tpx target, View view) {
        throw new UnsupportedOperationException("Pangle is not in this build");
    }

    public static void d(tpx target, View view) {
        throw new UnsupportedOperationException("Pangle is not in this build");
    }

    public static void f(tpx target, View view) {
        throw new UnsupportedOperationException("Pangle is not in this build");
    }
}
