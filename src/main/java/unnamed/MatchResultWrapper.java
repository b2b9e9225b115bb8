/*
 * Holds one regex match over an input and steps to the next match by starting a fresh matcher on
 * the same pattern and input, leaving this match's matcher untouched. The group list is built on
 * first request and then reused.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class MatchResultWrapper {
    public RegexGroupList groups;
    public final Matcher matcher;
    public final MatchGroupCollection groupCollection;
    public final CharSequence input;

    public MatchResultWrapper(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.groupCollection = new MatchGroupCollection(this);
    }

    public final List getGroups() {
        if (this.groups == null) {
            this.groups = new RegexGroupList(this);
        }
        RegexGroupList regexGroupList = this.groups;
        return regexGroupList;
    }

    public final IntRange getRange() {
        Matcher matcher = this.matcher;
        // The range excludes the end: a match from 2 to 5 gives 2..4.
        return RangesKt.until(matcher.start(), matcher.end());
    }

    public final MatchResultWrapper next() {
        Matcher matcher = this.matcher;
        int matcherEnd = matcher.end();
        // an empty match moves one position on so the search does not repeat it
        if (matcher.end() == matcher.start()) {
            matcherEnd++;
        }
        CharSequence charSequence = this.input;
        // For an empty match at the end of a 3-character input the search would start at 4, past
        // the end, so there is no next match.
        if (matcherEnd > charSequence.length()) {
            return null;
        }
        Matcher matcher2 = matcher.pattern().matcher(charSequence);
        return matcher2.find(matcherEnd) ? new MatchResultWrapper(matcher2, charSequence) : null;
    }
}
