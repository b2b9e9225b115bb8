package unnamed;

/**
 * Callback given a ResultTask's result: its value, or the throwable it failed with.
 */
public interface ResultListener {
    void onResult(Object result);
}
