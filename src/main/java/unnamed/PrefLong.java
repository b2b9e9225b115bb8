/*
 * Caches one long preference: the first getValue reads the key from the store's SharedPreferences,
 * falling back to defaultValue, and later calls return the cache.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;

public final class PrefLong {
    public final PreferenceStore store;
    public long cachedValue2;
    public final String key;
    /**
     * Set on the first read. setValue leaves it alone, but apply updates SharedPreferences in
     * memory at once, so a later first read still sees the new value.
     */
    public boolean loaded;
    public final long defaultValue;

    public PrefLong(PreferenceStore store, String key, long defaultValue) {
        Objects.requireNonNull(store);
        this.store = store;
        DialogHelper.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            long defaultValue = this.defaultValue;
            this.cachedValue2 = this.store.getPreferences().getLong(this.key, defaultValue);
        }
        return this.cachedValue2;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor edit = this.store.getPreferences().edit();
        edit.putLong(this.key, value);
        edit.apply();
        this.cachedValue2 = value;
    }
}
