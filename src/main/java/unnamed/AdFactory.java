/*
 * Single-method factory that builds an AdInstance from an AdConfig.
 */
package unnamed;

public interface AdFactory {
   AdInstance createAd(AdConfig config);
}
