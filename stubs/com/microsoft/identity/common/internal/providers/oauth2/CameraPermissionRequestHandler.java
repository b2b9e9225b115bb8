// Stand-in for an MSAL internal (its camera permission prompt) that the app's merged listener classes name: named members only; nothing in the app calls them.
package com.microsoft.identity.common.internal.providers.oauth2;

public class CameraPermissionRequestHandler {
    public static void a(CameraPermissionRequestHandler handler) {
        throw new UnsupportedOperationException("MSAL's camera prompt is not in this build");
    }

    public static void c(CameraPermissionRequestHandler handler, Boolean granted) {
        throw new UnsupportedOperationException("MSAL's camera prompt is not in this build");
    }
}
