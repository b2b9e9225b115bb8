/*
 * Two-method callback: onFetch is handed a FetchContinuation, and onCancel takes no arguments.
 */
package unnamed;

public interface Callback2 {
    void onFetch(FetchContinuation fetchContinuation);

    void onCancel();
}
