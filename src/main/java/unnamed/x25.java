package unnamed;

/**
 * An open SQLite connection of a Room database, as a merged lambda names it.
 */
public final class x25 {
}
