/*
 * Writes debug log lines under the "isoparser" tag, prefixing each message with this instance's
 * own tag and a colon, for example "box:parsed".
 */
package unnamed;

import android.util.Log;

public final class IsoParserLogger extends ThemeColors {
    public final String tag;

    public IsoParserLogger(String str) {
        super(15);
        this.tag = str;
    }

    @Override // unnamed.ThemeColors
    public final void logMessage(String msg) {
        Log.d("isoparser", this.tag + ":" + msg);
    }
}
