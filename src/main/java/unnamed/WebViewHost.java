/*
 * Contract for a host that wraps a WebView. It combines lifecycle, disposal, attachment, JSON
 * event, rendering and ad callback roles with direct WebView operations. It covers loading by URL,
 * raw data and data with a base URL, script evaluation, and JavaScript object registration. It
 * also covers URL-keyed message handlers that can be added and removed, and size settings held as
 * separate current and pending values. Navigation history and access to the underlying view,
 * context, activity and state objects complete it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

public interface WebViewHost extends LifecycleAware, DisposableView, Attachable, JsonEventSink, Renderable, AdsCallback {

  CommonConfig getMediaState();

  void dispatchUrl(String url, boolean flag1, boolean flag2, int value, String extra);

  AdResponse2 getWebSettings();

  Navigator getNavigator();

  void setMinHeight(int minHeight);

  void cancelLoading();

  void addJavascriptObject(String name, String script);

  ArrayList getJavascriptObjects();

  void setStatusCode(int statusCode);

  void evaluateScript(String script, String callback);

  ViewState getViewState();

  View getView();

  void loadAd(ParcelableRequest2 request, boolean secure, boolean cached, String script);

  void attachContext(Context context);

  void registerHandler(String url, RequestHandler handler);

  Context getHostContext();

  void setListener(WebListener listener);

  void recycleView();

  void setAdController(AdController controller);

  void setVisible(boolean visible);

  String getRequestUrl();

  void setOverlayMode(int mode, boolean value);

  Viewport getViewport();

  SizeConfig getSizeConfig();

  void setPadding(int left, boolean value1, boolean value2);

  /**
   * The pending size config has its own getter and setter, separate from the current value behind
   * getSizeConfig.
   */
  SizeConfig getPendingSizeConfig();

  void setCacheEnabled(boolean enabled);

  /**
   * Paired with unregisterCallback, which takes the same URL and handler arguments.
   */
  void registerCallback(String url, GmsgHandler callback);

  void setRenderer(Renderer renderer);

  void clearNavigationHistory();

  void setTimeout(long timeout, boolean flag);

  void setJsConfig(boolean flag1, int webViewId, String script, boolean flag2, boolean flag3);

  void purgeCache();

  void flushPending();

  ViewSettings getViewSettings();

  /**
   * Takes the same URL and handler pair that was given to registerCallback.
   */
  void unregisterCallback(String url, GmsgHandler callback);

  boolean isReady();

  WebListener getClient();

  BridgeHost getBridge();

  void setLayerType(int layerType);

  void addCallback(String name, JsCallback callback);

  boolean canGoBack();

  Activity getActivity();

  void scrollToPosition(int position);

  void destroy();

  TouchHandler getTouchHandler();

  boolean isLoading();

  WebView getWebView();

  void restoreView();

  AdapterState getAdapterState();

  ConfigHolder getPolicy();

  void setSizeConfig(SizeConfig config);

  Context getContext();

  ViewGroup.LayoutParams getLayoutParams();

  ViewParent getParent();

  int getWidth();

  void goBack();

  int getScrollPosition();

  String getUrlString();

  StringBuilderBuffer getBuffer();

  boolean isAttachedToWindow();

  /**
   * Takes a name of the kind given to addCallback.
   */
  JsCallback findCallback(String name);

  String getUserAgent();

  void setViewport(Viewport viewport);

  void onDetach();

  void setAutoPlay(boolean enabled);

  boolean isOverlayShown();

  /**
   * DispatchTask3 code 10 calls this with an HTML string, the text/html type and UTF-8 encoding.
   */
  void loadData(String data, String mimeType, String encoding);

  void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

  void loadUrl(String url);

  void setViewState(ViewState state);

  void setVisibilityFlag(boolean visible);

  boolean isDestroyed();

  int getPageHeight();

  int getPageWidth();

  Renderer getRenderer();

  void applySettings(AdResponse2 response, CommonConfig config);

  void onPause();

  void onResume();

  boolean isPaused();

  void setPendingSizeConfig(SizeConfig config);

  void resetState();

  ResultFuture getFuture();

  LayoutParamsInfo getLayoutParamsInfo();

  AdContainer getAdContainer();

  ViewClient getViewClient();

  void setBackgroundColor(int color);

  void setOnClickListener(View.OnClickListener listener);

  void setOnTouchListener(View.OnTouchListener listener);

  void setWebChromeClient(WebChromeClient client);

  void setWebViewClient(WebViewClient client);

  void setPreloaded(boolean preloaded);

  boolean isLoaded();

  void setAdapterState(AdapterState state);

  void setNavigator(Navigator navigator);
}
