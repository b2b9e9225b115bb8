/*
 * Splits a character sequence into an iterator of tokens, given a CharSequenceSource as context.
 */
package unnamed;

import java.util.Iterator;

public interface Tokenizer {
    Iterator tokens(CharSequenceSource charSequenceSource, CharSequence charSequence);
}
