package unnamed;

/** For a mail action whose caller needs no word back: the list follows the database. */
public final class EmptyMailActionCallback extends ItemConsumer {
}
