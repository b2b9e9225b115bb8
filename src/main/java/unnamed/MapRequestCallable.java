/*
 * Builds a query string for the client. A fresh map goes to a DispatchTask2 registered with the
 * client's request handler under id 20106, the query is built from that map, and the map is
 * cleared before the string is returned.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class MapRequestCallable implements Callable {
    public final RequestClient client;
    public final Context context;

    public MapRequestCallable(RequestClient requestClient, Context context) {
        this.client = requestClient;
        this.context = context;
    }

    @Override
    public final Object call()throws RequestException,ResponseException{
        HashMap hashMap=new HashMap();
        DispatchTask2 task=new DispatchTask2(client,hashMap,context);
        client.requestHandler.register(20106,task);
        String buildQuery=client.buildQuery(hashMap);
        hashMap.clear();
        return buildQuery;
    }
}
