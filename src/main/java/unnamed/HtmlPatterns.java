package unnamed;

import java.util.regex.Pattern;

/** Tells an HTML mail body from plain text. */
public final class HtmlPatterns {
    /** An opening, closing or declaration tag such as <p>, </div> or <!DOCTYPE html>. */
    public static final Pattern HTML_TAG = Pattern.compile("<[a-zA-Z!/][^>]*>");

    private HtmlPatterns() {
    }
}
