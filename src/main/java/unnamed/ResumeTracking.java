package unnamed;

import android.content.Context;
import android.content.Intent;

import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Leaving the app for another screen on purpose (a chooser, the store, system settings): the app-open
 * ad skips the resume that follows. Moved out of MiscUtils, whose other members are library
 * internals (constraint solver, media, crypto, Koin) that wait on their libraries.
 */
public final class ResumeTracking {
    private ResumeTracking() {
    }

    // Marks a resume as pending while the action runs; clears it if the action fails.
    public static final void runTracked(Function0 action) {
        AppOpenAdManager manager = resolveInstance();
        if (manager != null) {
            manager.skipResumeAdOnce();
        }
        try {
            action.invoke();
        } catch (Exception e) {
            if (manager != null) {
                manager.skipNextResume = false;
            }
            throw e;
        }
    }

    /** The app's AppOpenAdManager, or null while no Koin application runs. */
    public static final AppOpenAdManager resolveInstance() {
        return GlobalContext.INSTANCE.getOrNull() == null ? null : KoinJavaComponent.getOrNull(AppOpenAdManager.class);
    }

    /**
     * Uses the same marking as runTracked. ActivityNotFoundException is a RuntimeException, so a
     * failed start clears the flag and is rethrown.
     */
    public static final void startActivityTracked(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        AppOpenAdManager manager = resolveInstance();
        if (manager != null) {
            manager.skipResumeAdOnce();
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            if (manager != null) {
                manager.skipNextResume = false;
            }
            throw e;
        }
    }
}
