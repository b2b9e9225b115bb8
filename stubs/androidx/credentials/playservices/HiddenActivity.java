// Stand-in for the Credential Manager's Play-services sign-in activity (not in this build), which merged lambda classes name: named members only; nothing in the app starts it.
package androidx.credentials.playservices;

import android.app.Activity;

public class HiddenActivity extends Activity {
    private static RuntimeException absent() {
        return new UnsupportedOperationException("Play-services credential sign-in is not in this build");
    }

    public static void $r8$lambda$VEpGZ_lRc13jsiB_O5ww6UDWZp4(HiddenActivity activity, Exception e) {
        throw absent();
    }

    public static void $r8$lambda$qMAU_l0G9_KRn_fItO3T9FPPDo4(HiddenActivity activity, Exception e) {
        throw absent();
    }

    public static void $r8$lambda$piSmIePRzcbBAl0LmfpYTsqgRKc(HiddenActivity activity, Exception e) {
        throw absent();
    }

    public static void $r8$lambda$6h_9SR8cK3MImADhkyfzalXd_1Y(HiddenActivity activity, Exception e) {
        throw absent();
    }

    public static void $r8$lambda$XnByCOhdw6M3NUVrPdK9IYFdcaQ(Object holder, Object result) {
        throw absent();
    }

    public static void $r8$lambda$bAsCQGcUULbIQqCqmx80zDQYFhE(Object target, Object result) {
        throw absent();
    }
}
