/*
 * Read-only view of a regex match's groups. The size is the group count plus one for the whole
 * match, get builds a MatchGroup from a group's start and end, and iteration maps each index from
 * 0 to size minus one through a lambda.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Matcher;

import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

public final class MatchGroupCollection extends AbstractCollection {

    public final MatchResultWrapper matcher;

    public MatchGroupCollection(MatchResultWrapper matcher) {
        this.matcher = matcher;
    }

    @Override
    public final int getSize() {
        // Group 0 is the whole match, so a pattern with two groups yields size 3.
        return this.matcher.matcher.groupCount() + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        // Null falls through to super.contains, while any other object that is not a MatchGroup
        // gives false.
        if (obj == null ? false : !(obj instanceof MatchGroup)) {
            return false;
        }
        return super.contains((MatchGroup) obj);
    }

    public final MatchGroup get(int i) {
        Matcher matcher = this.matcher.matcher;
        // until makes a half-open range, so start 2 and end 5 cover indices 2 to 4.
        IntRange intRange = RangesKt.until(matcher.start(i), matcher.end(i));
        // A group that did not take part in the match has a negative start
        if (intRange.getFirst() >= 0) {
            String group = matcher.group(i);
            return new MatchGroup(group, intRange);
        }
        else {
            return null;
        }
    }

    @Override
    public final boolean isEmpty() {
        // Always false, since group 0 always exists.
        return false;
    }

    @Override
    public final Iterator iterator() {
        LambdaFunction mapper = new LambdaFunction(this, 1);
        return SequencesKt.map(CollectionsKt.asSequence(new IntRange(0, getSize() - 1)), mapper).iterator();
    }
}
