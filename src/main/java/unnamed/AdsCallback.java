/*
 * Lets callers react when an ad is shown and when it is closed.
 */
package unnamed;

public interface AdsCallback {
    void onAdClosed();
    
    void onAdShown();
}
