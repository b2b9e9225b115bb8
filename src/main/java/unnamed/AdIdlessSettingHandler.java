/*
 * Applies the gad_idless entry of a settings map: stores the parsed flag in the shared settings
 * store and, when it is true, applies idless mode to the held context.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class AdIdlessSettingHandler implements SettingHandler {
    public final Context context;
    public final SettingsStore settings = AppServices.INSTANCE.settingsHolder.getSettings();

    public AdIdlessSettingHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void applySettings(HashMap map) {
        if (!map.isEmpty()) {
            String str = (String) map.get("gad_idless");
            if (str != null) {
                // parseBoolean gives true only for "true" in any letter case; any other text, such
                // as "1", stores false.
                boolean idless = Boolean.parseBoolean(str);
                this.settings.setIdlessEnabled(idless);
                if (idless) {
                    ApiFeatureConstants.applyIdless(this.context);
                }
            }
        }
    }
}
