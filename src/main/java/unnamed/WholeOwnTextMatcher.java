/*
 * Holds a regex for whole-own-text matching, reports a fixed priority of 7 and prints as
 * :matchesWholeOwnText(pattern).
 */
package unnamed;

import java.util.regex.Pattern;

public final class WholeOwnTextMatcher extends TextMatcherBase {
    public final Pattern pattern;

    public WholeOwnTextMatcher(Pattern p) {
        pattern = p;
    }

    @Override
    public final int priority() {
        return 7;
    }

    @Override
    public final String toString() {
        return ":matchesWholeOwnText(" + pattern + ")";
    }
}
