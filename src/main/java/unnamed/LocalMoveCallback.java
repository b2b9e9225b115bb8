package unnamed;

/** Result of a local mail update started by ActionWithMailHelper; the lists follow the database, so nothing more is done. */
public final class LocalMoveCallback extends RequestCallback {
}
