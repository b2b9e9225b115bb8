/*
 * Orders token spans by their start offset in the held spannable; equal starts compare as equal.
 */
package unnamed;

import android.text.Spannable;

import java.util.Comparator;

/** 
 * Compare spans according to their starting index.
 */
public final class SpanStartComparator implements Comparator {
  public final Spannable spannable;

  public SpanStartComparator(Spannable s)
  {
    spannable = s;
  }

  @Override
  public final int compare(Object o1, Object o2)
  {
    TokenSpan span1 = (TokenSpan) o1;
    TokenSpan span2 = (TokenSpan) o2;
    int c1 = spannable.getSpanStart(span1);
    int c2 = spannable.getSpanStart(span2);
    // A span not attached to the text reports start -1, so it sorts before every attached span.
    return c1 < c2 ? -1 : (c1 > c2 ? 1 : 0);
  }
} // end class SpanStartComparator
