/*
 * Gathers one device or app signal on demand, chosen by kind. Kind 0 wraps the request context in
 * an ApplicationInfoHolder. Kind 1 reads the advertising id and the limit-ad-tracking setting.
 * Kind 2 takes a snapshot of audio state. Kind 3 reads consent strings and IAB consent keys, each
 * gated by a flag. Any other kind builds a version tag from the package name and versionCode. The
 * type of source must match kind, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.util.concurrent.Callable;

public final class SignalCallable implements Callable {
    public final int kind;
    public final Object source;

    public SignalCallable(final Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() throws PackageManager.NameNotFoundException {
        switch (this.kind) {
            case 0: {
                final Object source = this.source;
                return new ApplicationInfoHolder(((RequestContext) source).context);
            }
            case 1: {
                final ContentResolver contentResolver = (ContentResolver) this.source;
                final String string = Settings.Secure.getString(contentResolver, "advertising_id");
                // True only when the setting equals 1. A missing setting reads as 0 and gives
                // false.
                final boolean limitAdTracking = Settings.Secure.getInt(contentResolver, "limit_ad_tracking", 0) == 1;
                return new AdIdentifierSignal(string, limitAdTracking);
            }
            case 2: {
                final ContextHolder contextHolder = (ContextHolder)this.source;
                final AudioManager audioManager = (AudioManager)contextHolder.context.getSystemService("audio");
                final AppServices appServices = AppServices.INSTANCE;
                final float volumeScale = appServices.settings.getVolumeScale();
                final SettingsStateManager globalSettingsStateManager = appServices.settings;
                final boolean settingsEnabled;
                // Read under the settings manager's monitor, so it sees the last value written
                // under that same lock.
                synchronized (globalSettingsStateManager) {
                    settingsEnabled = globalSettingsStateManager.enabled;
                }
                // Without an audio service every audio field is -1 or false, and the last
                // argument, true, marks that case.
                if (audioManager == null) {
                    return new AudioState(-1, false, false, -1, -1, -1, -1, -1, volumeScale, settingsEnabled, true);
                }
                final int mode = audioManager.getMode();
                final boolean musicActive = audioManager.isMusicActive();
                final boolean speakerphoneOn = audioManager.isSpeakerphoneOn();
                // Stream 3 is the music stream and stream 2, read below, is the ring stream.
                final int streamVolume = audioManager.getStreamVolume(3);
                int currentVolume;
                int streamMaxVolume;
                // With the flag off, both the current and the maximum volume are reported as -1.
                if ((Boolean) FlagsProvider.INSTANCE.flagValues.get(FlagKeys.audioRoutingFlag)) {
                    currentVolume = appServices.deviceUtils.getCurrentVolume(audioManager);
                    streamMaxVolume = audioManager.getStreamMaxVolume(3);
                }
                else {
                    currentVolume = -1;
                    streamMaxVolume = -1;
                }
                return new AudioState(mode, musicActive, speakerphoneOn, streamVolume, currentVolume, streamMaxVolume, audioManager.getRingerMode(), audioManager.getStreamVolume(2), volumeScale, settingsEnabled, false);
            }
            case 3: {
                final Context context = ((ContextHolder) this.source).context;
                final ConsentManager consentManager = AppServices.INSTANCE.consentManager;
                String string2;
                if ((Boolean) FlagsProvider.INSTANCE.flagValues.get(FlagKeys.consentStringFlag)) {
                    // Each consent string is empty when its flag is off or the key is absent.
                    string2 = context.getSharedPreferences("mobileads_consent", 0).getString("consent_string", "");
                }
                else {
                    string2 = "";
                }
                String string3;
                if ((Boolean) FlagsProvider.INSTANCE.flagValues.get(FlagKeys.fcConsentFlag)) {
                    string3 = context.getSharedPreferences("mobileads_consent", 0).getString("fc_consent", "");
                }
                else {
                    string3 = "";
                }
                Bundle bundle = null;
                // The bundle stays null when the IAB flag is off. Otherwise only keys that exist
                // are copied, CMPPresent as a boolean and the rest as strings.
                if ((Boolean) FlagsProvider.INSTANCE.flagValues.get(FlagKeys.iabConsentFlag)) {
                    final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    bundle = new Bundle();
                    if (defaultSharedPreferences.contains("IABConsent_CMPPresent")) {
                        bundle.putBoolean("IABConsent_CMPPresent", defaultSharedPreferences.getBoolean("IABConsent_CMPPresent", false));
                    }
                    final String[] array = {"IABConsent_SubjectToGDPR", "IABConsent_ConsentString", "IABConsent_ParsedPurposeConsents", "IABConsent_ParsedVendorConsents"};
                    for (int i = 0; i < 4; ++i) {
                        final String s2 = array[i];
                        if (defaultSharedPreferences.contains(s2)) {
                            bundle.putString(s2, defaultSharedPreferences.getString(s2, (String)null));
                        }
                    }
                }
                return new ConsentInfo(string2, string3, bundle);
            }
            default:
                final Context context2 = (Context)((ContextProvider) this.source).context;
                // versionCode is converted to a decimal string before the tag is built.
                return EmailSyncUtils.buildVersionTag(context2, context2.getPackageName(), Integer.toString(context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionCode));
        }
    }
}
