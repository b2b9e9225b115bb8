/*
 * Represents the split ranges of a character sequence as a sequence. Each call to iterator makes a
 * new MatchRangeIterator that reads the input, the limit and the match function from this object,
 * so the sequence can be iterated more than once.
 */
package unnamed;

import java.util.Iterator;

public final class CharSequenceSplitter implements CharRangeSequence {

	public final Function22 splitter;
	public final int limit;
	public final CharSequence input;

	public CharSequenceSplitter(CharSequence charSequence, int limit, Function22 getNextMatch) {

		// Rejects a null input at construction, before any iteration.
		Intrinsics.checkNotNullParameter(charSequence, "input");

		this.input = charSequence;
		this.limit = limit;
		this.splitter = getNextMatch;
	}

	@Override
	public final Iterator iterator() {

		return new MatchRangeIterator(this);
	}
}
