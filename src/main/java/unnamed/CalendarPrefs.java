package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.preference.PreferenceDataStore;

/**
 * One calendar's settings kept in its Calendars row: displayName (calendar_displayName), color
 * (calendar_color), visible and synchronize (sync_events).
 */
public final class CalendarPrefs extends PreferenceDataStore {
    public ContentResolver contentResolver;
    public Uri uri;

    private static String column(String key) {
        switch (key) {
            case "displayName":
                return "calendar_displayName";
            case "color":
                return "calendar_color";
            case "synchronize":
                return "sync_events";
            default:
                return key;
        }
    }

    private String read(String key) {
        try (Cursor c = contentResolver.query(uri, new String[]{column(key)}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private void write(String key, Object value) {
        ContentValues values = new ContentValues();
        if (value instanceof Integer) {
            values.put(column(key), (Integer) value);
        } else if (value instanceof Boolean) {
            values.put(column(key), ((Boolean) value) ? 1 : 0);
        } else {
            values.put(column(key), (String) value);
        }
        contentResolver.update(uri, values, null, null);
    }

    @Override
    public String getString(String key, String defValue) {
        String value = read(key);
        return value != null ? value : defValue;
    }

    @Override
    public void putString(String key, String value) {
        write(key, value);
    }

    @Override
    public int getInt(String key, int defValue) {
        String value = read(key);
        return value != null ? Integer.parseInt(value) : defValue;
    }

    @Override
    public void putInt(String key, int value) {
        write(key, value);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        String value = read(key);
        return value != null ? !value.equals("0") : defValue;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        write(key, value);
    }
}
