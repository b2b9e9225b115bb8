package unnamed;

/** Turns a recipient chip's text into what it shows (MultiLetterMailsView keeps the text as it is). */
public interface HashTagTransformer {
}
