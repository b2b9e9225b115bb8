/*
 * Builds an HTML page from a shared template by replacing placeholders with a settings value and
 * script fragments, then encodes the page and posts a TemplateLoadRunnable carrying it to the main
 * handler. The settings JSON is read under the store's lock, and the template's includeOptional
 * flag decides whether the optional script is inserted or its placeholder removed.
 */
package unnamed;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class TemplateFiller extends Task {
    public final TemplateSource template;
    public final WebView webView;

    public TemplateFiller(TemplateSource template, WebView webView) {
        this.template = template;
        this.webView = webView;
    }

    @Override
    public void execute() {
        TemplateSource template = this.template;
        // html starts as the static shared template, not one held by this instance.
        String html = TemplateSource.parts.template;
        // Fill the template's placeholders; on failure the partly filled page is still loaded.
        try {
            String placeholder = StringFog.decrypt("", "");
            SettingsStore store = SdkCore.getInstance().settings;
            JSONObject json;
            // Only the reference read is locked; the JSON is then used outside the lock.
            synchronized (store) {
                json = (JSONObject) store.json;
            }
            // If the key is absent, optString falls back to the store's defaultValue.
            html = html.replace(placeholder, json.optString(StringFog.decrypt("", ""), store.defaultValue));
            html = html.replace(StringFog.decrypt("", ""), TemplateSource.parts.commonScript);
            if (template.includeOptional) {
                html = html.replace(StringFog.decrypt("", ""), TemplateSource.parts.optionalScript);
            } else {
                // Without the optional part its placeholder is replaced by an empty string so it
                // does not stay in the page.
                html = html.replace(StringFog.decrypt("", ""), "");
            }
            html = html.replace(StringFog.decrypt("", ""), template.extraScript);
        } catch (Throwable e) {
            InternalLog.warn(TemplateSource.TAG,
                    StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
        // getBytes uses the platform default charset.
        byte[] bytes = html.getBytes();
        final String encoded = ThemeColors.encode(bytes);
        // The encoded page is posted to the main handler rather than loaded on this task's thread.
        MainHandler.post(new TemplateLoadRunnable(this, encoded));
    }
}
