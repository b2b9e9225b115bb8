/*
 * Callbacks for an ad's lifecycle, one each for loaded, failed, opened and closed.
 */
package unnamed;

public interface AdEventListener {
    void onAdLoaded();
    void onAdFailed();
    void onAdOpened();
    void onAdClosed();
}
