package unnamed;

import android.content.SharedPreferences;

import com.core.adslib.sdk.important.SharedPreference;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.obmevik.emailavn.ui.base.inapp_update.UpdateVersion;
import kotlin.jvm.functions.Function1;

/**
 * The splash's Play update check (kind 1): when a newer version is on the store it is kept in
 * "Preference" under KEY_VERSION_UPDATE_DATA for the main screen to offer, as an immediate update
 * when it is at least the configured range of versions ahead, else a flexible one; otherwise the
 * kept offer is dropped.
 */
public final class AppUpdateInfoHandler implements Function1 {
    public final int kind;

    public AppUpdateInfoHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        AppUpdateInfo info = (AppUpdateInfo) arg;
        SharedPreferences.Editor editor = AppPrefs.prefs.edit();
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            int versionsAhead = info.availableVersionCode()
                    - com.core.support.baselib.ex.getAppVersionCode(AppContextHolder.INSTANCE.context,
                    AppContextHolder.INSTANCE.context.getPackageName());
            int type = versionsAhead >= SharedPreference.getRangeVersion() ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
            editor.putString("KEY_VERSION_UPDATE_DATA", new Gson().toJson(new UpdateVersion(info.availableVersionCode(), type)));
        } else {
            editor.remove("KEY_VERSION_UPDATE_DATA");
        }
        editor.apply();
        return kotlin.Unit.INSTANCE;
    }
}
