/*
 * Receives a fetch's outcome: onError with the failure, or onSuccess with the data and the
 * attempted key.
 */
package unnamed;

public interface FetchResultCallback {
    void onError(CacheKey key, Exception exception, ResourceFetcher fetcher, int source);

    void onSuccess(CacheKey key, Object data, ResourceFetcher fetcher, int source, CacheKey attemptedKey);
}
