package unnamed;

import java.util.Iterator;
import java.util.regex.Matcher;

public final class MatchGroupCollection extends BaseCollection {

    public final MatchResultWrapper matcher;

    public MatchGroupCollection(MatchResultWrapper matcher) {
        this.matcher = matcher;
    }

    @Override
    public final int getSize() {
        return this.matcher.javaMatcher.groupCount() + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj == null ? false : !(obj instanceof MatchGroup)) {
            return false;
        }
        return super.contains((MatchGroup) obj);
    }

    public final MatchGroup get(int i) {
        Matcher matcher = this.matcher.javaMatcher;
        IndexRange intRange = RangeUtils.until(matcher.start(i), matcher.end(i));
        // A group that did not take part in the match has a negative start
        if (intRange.first >= 0) {
            String group = matcher.group(i);
            return new MatchGroup(group, intRange);
        }
        else {
            return null;
        }
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Iterator iterator() {
        IterableSequence indices = CollectionUtils.asSequence(new IndexRange(0, getSize() - 1, 1));
        LambdaFunction mapper = new LambdaFunction(this, 1);
        MappedSequence groups = new MappedSequence(indices, mapper);
        return new MappedIterator(groups);
    }
}
