package unnamed;

/**
 * Callback given a JsonValueReader to read a result.
 */
public interface ResultListener {
    void onResult(JsonValueReader reader);
}
