/*
 * Callback interface whose five methods each take an index, a RequestKey and RequestData; one adds
 * an IOException and a cancelled flag, another an int progress.
 */
package unnamed;

import java.io.IOException;

public interface RequestEventListener {
    void j(int index, RequestKey key, RequestData data);

    void k(int index, RequestKey key, RequestInfo info, RequestData data, IOException error, boolean cancelled);

    void b(int index, RequestKey key, RequestInfo info, RequestData data);

    void g(int index, RequestKey key, RequestInfo info, RequestData data);

    void a(int index, RequestKey key, RequestInfo info, RequestData data, int progress);
}
