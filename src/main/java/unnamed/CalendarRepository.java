package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.io.CloseableKt;

/** The calendar settings' access to the Calendars, Colors and Events tables (primary: the Application, secondary: its resolver). */
public final class CalendarRepository {
  public static final String[] ACCOUNT_COLUMNS = {"account_name", "account_type"};
  public static final String[] COUNT_COLUMNS = {"_count"};
  public final Object primary;
  public final Object secondary;

  public CalendarRepository(final Application application) {
    this.primary = application;
    this.secondary = application.getContentResolver();
  }

  /**
   * color_type 0 marks a calendar color and 1 an event color. `s2` is the string key that
   * calendars refer to through calendar_color_index.
   */
  public static ContentValues createColorValues(final int n, final int n2, final String s, final String s2) {
    final ContentValues contentValues = new ContentValues();
    contentValues.put("account_name", s);
    contentValues.put("account_type", "LOCAL");
    contentValues.put("color_type", n);
    contentValues.put("color_index", s2);
    contentValues.put("color", n2);
    return contentValues;
  }

  /**
   * Needs the Application-built instance (kind 0), with primary as the Application and secondary
   * as its ContentResolver. The default palette is inserted only when the account has no color
   * rows, so repeated calls do not duplicate it. Throws IllegalArgumentException if the provider
   * returns no URI for the new calendar.
   */
  public Uri createLocalCalendar(final String accountName, final String displayName) {
    final ContentResolver contentResolver = (ContentResolver)this.secondary;
    final Cursor cursor = ((ContentResolver)this.secondary).query(CalendarContract.Colors.CONTENT_URI, null, "account_name=? AND account_type=?", new String[]{accountName, "LOCAL"}, null);
    final boolean hasColors;
    try {
      hasColors = cursor.moveToFirst();
    }
    catch (final Throwable t) {
      // Closes the cursor, keeping the original failure, before rethrowing.
      CloseableKt.closeFinally(cursor, t);
      throw t;
    }
    if (hasColors) {
      cursor.close();
    }
    else {
      cursor.close();
      // the account has no colors yet: register the default palette for both color types
      final int[] colors = ((Application)this.primary).getResources().getIntArray(R.array.defaultCalendarColors);
      final ArrayList<ContentValues> colorValues = new ArrayList<>();
      // Writes two rows per palette entry that share one index key: a 5-color palette yields 10
      // rows keyed "0" to "4".
      for (int i = 0; i < colors.length; i++) {
        final int color = colors[i];
        final String index = String.valueOf(i);
        final ContentValues calendarColor = createColorValues(0, color, accountName, index);
        final ContentValues eventColor = createColorValues(1, color, accountName, index);
        colorValues.add(calendarColor);
        colorValues.add(eventColor);
      }
      contentResolver.bulkInsert(CalendarUris.asSyncAdapter(CalendarContract.Colors.CONTENT_URI, accountName), colorValues.toArray(new ContentValues[0]));
    }
    // Strips everything but ASCII letters and digits, so "Work Cal #2" becomes "WorkCal2" and the
    // name becomes "etar_local_WorkCal2".
    final String sanitized = Pattern.compile("[^a-zA-Z0-9]").matcher(displayName).replaceAll("");
    final String name = "etar_local_".concat(sanitized);
    final ContentValues values = new ContentValues();
    values.put("account_name", accountName);
    values.put("account_type", "LOCAL");
    values.put("ownerAccount", accountName);
    values.put("name", name);
    values.put("calendar_displayName", displayName);
    // This refers to the palette row keyed "1", which this method creates only when the palette
    // has at least two entries.
    values.put("calendar_color_index", "1");
    // 800 is CAL_ACCESS_ROOT.
    values.put("calendar_access_level", 800);
    final Integer enabled = 1;
    values.put("visible", enabled);
    values.put("sync_events", enabled);
    final Integer disabled = 0;
    values.put("isPrimary", disabled);
    values.put("canOrganizerRespond", disabled);
    values.put("canModifyTimeZone", enabled);
    // Allows only METHOD_ALERT reminders and attendee type TYPE_NONE.
    values.put("allowedReminders", "1");
    values.put("allowedAttendeeTypes", "0");
    final Uri uri = contentResolver.insert(CalendarUris.asSyncAdapter(CalendarContract.Calendars.CONTENT_URI, accountName), values);
    if (uri == null) {
      throw new IllegalArgumentException();
    }
    return uri;
  }
}
