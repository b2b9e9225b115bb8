package unnamed;

/** Told of taps on a recipient chip (MultiLetterMailsView opens the contact itself). */
public interface OnHashTagItemClickListener {
}
