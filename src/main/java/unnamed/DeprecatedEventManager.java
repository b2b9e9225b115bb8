/*
 * Keeps static tables of deprecated event names and per-event deprecated parameter lists read from
 * app settings JSON, and removes events with deprecated names from a list in place.
 * loadDeprecatedEvents fills the tables and removeDeprecatedEvents reads them, so only names
 * loaded before a removal are filtered. Both methods return early when CrashGuard reports the
 * class disabled, and they pass other throwables to CrashGuard.handleError.
 */
package unnamed;

import com.facebook.appevents.AppEvent;
import com.facebook.internal.b0;
import com.facebook.internal.d0;
import com.facebook.internal.u0;
import com.facebook.j0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class DeprecatedEventManager {
  public static final DeprecatedEventManager INSTANCE = new DeprecatedEventManager();

  /** Removes events with deprecated names, when filtering is enabled. */
  public static void removeDeprecatedEvents(ArrayList<AppEvent> events) {
    if (CrashGuard.isDisabled(DeprecatedEventManager.class)) {
      return;
    }
    try {
      Intrinsics.checkNotNullParameter(events, "events");
      // While enabled is false, the list is left unchanged.
      if (enabled) {
        Iterator<AppEvent> iterator = events.iterator();
        while (iterator.hasNext()) {
          if (deprecatedEventNames.contains(iterator.next().getName())) {
            // Removes through the iterator so the list can shrink during the walk.
            iterator.remove();
          }
        }
      }
    } catch (Throwable th) {
      CrashGuard.handleError(DeprecatedEventManager.class, th);
    }
  }

  /** Reads deprecated event names and deprecated parameters from the fetched app settings. */
  public final synchronized void loadDeprecatedEvents() {
    if (CrashGuard.isDisabled(this)) {
      return;
    }
    try {
      b0 queryAppSettings = d0.k(j0.b(), false);
      // Without settings, the tables keep their previous contents.
      if (queryAppSettings == null) {
        return;
      }
      String settingsJson = queryAppSettings.l;
      if (settingsJson != null && settingsJson.length() > 0) {
        JSONObject settings = new JSONObject(settingsJson);
        // Only the parameter list is cleared; names from earlier loads stay in the set and new
        // ones are added to them.
        deprecatedParams.clear();
        Iterator<String> iter = settings.keys();
        while (iter.hasNext()) {
          String key = iter.next();
          // A value that is not a JSON object throws here, and the Exception catch below then ends
          // the loop silently, leaving the tables partly filled.
          JSONObject eventConfig = settings.getJSONObject(key);
          if (eventConfig != null) {
            if (eventConfig.optBoolean("is_deprecated_event")) {
              HashSet<String> names = deprecatedEventNames;
              Intrinsics.checkNotNullExpressionValue(key, "key");
              names.add(key);
            } else {
              JSONArray deprecatedParamArray = eventConfig.optJSONArray("deprecated_param");
              Intrinsics.checkNotNullExpressionValue(key, "key");
              ArrayList paramList = new ArrayList();
              DeprecatedParamEntry entry = new DeprecatedParamEntry();
              entry.name = key;
              entry.params = paramList;
              // Without a deprecated_param array, the entry keeps its empty list.
              if (deprecatedParamArray != null) {
                entry.params = u0.f(deprecatedParamArray);
              }
              deprecatedParams.add(entry);
            }
          }
        }
      }
    } catch (Exception unused) {
    } catch (Throwable th) {
      CrashGuard.handleError(this, th);
    }
  }

  public static boolean enabled;
  public static final ArrayList<DeprecatedParamEntry> deprecatedParams = new ArrayList<>();
  public static final HashSet<String> deprecatedEventNames = new HashSet<>();

}
