/*
 * Fallback settings object: setters and lifecycle calls do nothing, and getters return fixed
 * defaults (empty version, volume 1.0, not muted, empty status list). Only the listener is stored.
 * initialize logs a warning and then posts a SwitchRunnable to the UI-thread handler.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyAdsSettings extends AdsSettingsCallback {
    /**
     * This is the only state held; it is set through setListener and never cleared here.
     */
    public SettingsListener listener;

    @Override
    public final void setRequest(SettingsRequest request) {
    }

    @Override
    public final void initialize() {
        Logger2.logWarning("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        // The runnable is posted rather than run inline, so it runs on the handler's thread after
        // initialize returns. Kind 19 selects its action.
        UiThread.handler.post(new SwitchRunnable(this, 19));
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final String getVersion() {
        return "";
    }

    @Override
    public final float getVolume() {
        return 1.0f;
    }

    @Override
    public final boolean isMuted() {
        return false;
    }

    @Override
    public final List getStatusList() {
        // Returns the shared immutable empty list, so callers cannot add to it.
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void setLabel(String str) {
    }

    @Override
    public final void setTag(String str) {
    }

    @Override
    public final void setHandler(SettingsHandler handler) {
    }

    @Override
    public final void setVolume(float f) {
    }

    @Override
    public final void setEnabled(boolean z) {
    }

    @Override
    public final void handleWrapper(StatusInfo info, String str) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setListener(SettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public final void setMuted(boolean z) {
    }

    @Override
    public final void setConfiguration(SettingsConfiguration configuration) {
    }

    @Override
    public final void setKey(String str) {
    }

    @Override
    public final void registerWrapper(StatusInfo info, String str) {
    }
}
