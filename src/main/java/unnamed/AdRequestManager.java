package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Queue;

public final class AdRequestManager {
   public static AdRequestManager instance;
   public final WebViewStatus adManager;

   public final void loadAd(final Activity activity, final String adUnitId, final ResultListener listener) {
      List defaults = ListConstants.EMPTY;
      SymbolMarker marker = new SymbolMarker();
      marker.adUnitId = adUnitId;
      HashType request = new HashType(marker);
      final ApiCallback callback = new ApiCallback(activity, listener);
      final MultiCallbackAdapter2 callbackAdapter = new MultiCallbackAdapter2(listener, 5);
      synchronized (adManager.lock) {
         adManager.requested = true;
      }
      ((Queue) adManager.stats.timestamps.get()).add(System.currentTimeMillis());
      RequestDispatcher requestManager = adManager.dispatcher;
      requestManager.getClass();
      LoadRequestTask dispatcher = new LoadRequestTask(requestManager, activity, request, callback, callbackAdapter);
      requestManager.executor.execute(dispatcher);
   }

   public AdRequestManager(final Context context) {
      super();
      Object status = ServiceLocator.get(context).statusProvider.obtain();
      this.adManager = (WebViewStatus)status;
   }
}
