/*
 * Exposes a character sequence as a SequenceSource, returning a new LineIterator over the stored
 * text on each iterator call.
 */
package unnamed;

import java.util.Iterator;

public final class CharSequenceIterable implements SequenceSource {
   public final CharSequence text;

   public CharSequenceIterable(CharSequence text) {
      this.text = text;
   }

   @Override
   public final Iterator iterator() {
      return (Iterator)(new LineIterator(this.text));
   }
}
