/*
 * Ad manager whose methods do nothing and report an empty state. isLoading, isReady and isLoaded
 * return false, getCurrentTime returns zero, the other getters return null, and getMediationExtras
 * returns a new empty Bundle. setAdListener stores its listener in adListener, but getAdListener
 * returns null regardless. handleMissingPlayServices is the only method with an effect: it logs
 * that the lightweight ads SDK needs current Google Play services, posts a task to the UI thread
 * and returns false.
 */
package unnamed;

import android.os.Bundle;

public final class NoOpMobileAdsManager extends BaseAdManager {
   public AdListenerBinder adListener;

   @Override
   public final boolean isLoading() {
      // Load and show calls are ignored, so no ad is ever loading, ready or loaded.
      return false;
   }

   @Override
   public final void setVideoOptions(VideoOptionsParcel options) {
   }

   @Override
   public final void loadAdWithRequest(AdRequestParcel request, RemoteCallbackListener callback) {
   }

   @Override
   public final AdSettings getAdMetadata() {
      return null;
   }

   @Override
   public final void setManualImpressionsEnabled(boolean enabled) {
   }

   @Override
   public final void setUserId(String userId) {
   }

   @Override
   public final VideoOptionsParcel getVideoOptions() {
      return null;
   }

   @Override
   public final void pause() {
   }

   @Override
   public final void setFlowCallback(FlowCallback callback) {
   }

   @Override
   public final void showAd(AdShowListener listener) {
   }

   @Override
   public final void setAdListener(AdListenerBinder listener) {
      this.adListener = listener;
   }

   @Override
   public final boolean handleMissingPlayServices(AdRequestParcel request) {
      AdsLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
      // The posted TaskRunnable carries this manager and the code 21; it runs later on the UI
      // thread, after this method has already returned false.
      UiThread.handler.post(new TaskRunnable(this, 21));
      return false;
   }

   @Override
   public final void setImmersiveMode(boolean enabled) {
   }

   @Override
   public final String getMediationAdapterClassName() {
      return null;
   }

   @Override
   public final void setAppEventCallback(AppEventCallback callback) {
   }

   @Override
   public final AdSizeParcel getAdSize() {
      return null;
   }

   @Override
   public final void dismiss() {
   }

   @Override
   public final void setAdErrorCallback(AdErrorCallback callback) {
   }

   @Override
   public final void setOnPaidEventListener(AdCallback callback) {
   }

   @Override
   public final boolean isReady() {
      return false;
   }

   @Override
   public final AdLoaderInfo getAdLoaderInfo() {
      return null;
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void stop() {
   }

   @Override
   public final void setAdEventCallback(AdEventCallback callback) {
   }

   @Override
   public final long getCurrentTime() {
      return 0L;
   }

   @Override
   public final void setAdSizeCallback(AdSizeParcel size) {
   }

   @Override
   public final String getAdUnitId() {
      return null;
   }

   @Override
   public final void onAdLeftApplication() {
   }

   @Override
   public final void setPublisherCallback(PublisherCallback callback) {
   }

   @Override
   public final void setAdFailureCallback(StatusInfo status) {
   }

   @Override
   public final Bundle getMediationExtras() {
      // A new Bundle on each call, so changing one doesn't affect what later calls return.
      return new Bundle();
   }

   @Override
   public final boolean isLoaded() {
      return false;
   }

   @Override
   public final void setAdRequestCallback(AdRequestCallback callback) {
   }

   @Override
   public final void setCorrelator(CorrelatorBinder correlator) {
   }

   @Override
   public final void seekTo(long position) {
   }

   @Override
   public final void resume() {
   }

   @Override
   public final void show() {
   }

   @Override
   public final void onPreload() {
   }

   @Override
   public final AdListenerBinder getAdListener() {
      return null;
   }

   @Override
   public final void recordImpression() {
   }

   @Override
   public final StatusInfo getCustomRenderListener() {
      return null;
   }

   @Override
   public final void destroy() {
   }

   @Override
   public final String getAdNetworkName() {
      return null;
   }
}
