package unnamed;

/**
 * Receives the rows of a prepared statement, wrapped in a CursorResult.
 */
public interface CursorCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
