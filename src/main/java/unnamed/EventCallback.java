/*
 * Callback pairing a completion signal with id-tagged events carrying arbitrary payloads.
 */
package unnamed;

public interface EventCallback {
    void onCompleted();

    void onEvent(int id,
                 Object payload);
}
