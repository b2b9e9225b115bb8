package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Where downloaded attachments were saved, by file name, kept as JSON in the app's preferences
 * (moved out of MultiRoleHolder, whose other roles stay there).
 */
public final class AttachmentPathStore {
  public static AttachmentPathStore instance;
  public Object first;
  public Object second;

  public AttachmentPathStore(Gson gson, PrefsHolder prefsHolder) {
    this.first = gson;
    this.second = prefsHolder;
  }

  public static synchronized AttachmentPathStore getInstance(Context context) {
    if (instance == null) {
      SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("Preference", Context.MODE_PRIVATE);
      instance = new AttachmentPathStore(new Gson(), new PrefsHolder(prefs, null));
    }
    return instance;
  }

  public void savePath(String key, String value) {
    HashMap paths = loadPaths();
    paths.put(key, value);
    PrefsHolder prefsHolder = (PrefsHolder) this.second;
    String json = ((Gson) this.first).toJson(paths);
    SharedPreferences.Editor editor = ((SharedPreferences) prefsHolder.prefs).edit();
    prefsHolder.editor = editor;
    editor.putString("PATH_SAVE_ATTACH_FILES", json);
    ((SharedPreferences.Editor) prefsHolder.editor).apply();
  }

  public String getPath(String key) {
    try {
      HashMap paths = loadPaths();
      return (!paths.isEmpty() && paths.containsKey(key)) ? (String) paths.get(key) : "";
    } catch (Exception e) {
      return "";
    }
  }

  public HashMap loadPaths() {
    String pathsJson = ((SharedPreferences) ((PrefsHolder) this.second).prefs).getString("PATH_SAVE_ATTACH_FILES", "");
    HashMap result = null;
    if (!TextUtils.isEmpty(pathsJson)) {
      result = (HashMap) ((Gson) this.first).fromJson(pathsJson, HashMap.class);
    }
    return result != null ? result : new HashMap<>();
  }
}
