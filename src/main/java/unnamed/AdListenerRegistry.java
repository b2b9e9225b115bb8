/*
 * Combines message sending and receiving with adding and removing named handlers.
 */
package unnamed;

public interface AdListenerRegistry extends GmsgSender, GmsgReceiver {
    void addListener(String str, GmsgHandler gmsgHandler);

    void removeListener(String str, GmsgHandler gmsgHandler);
}
