/*
 * Builds banner ad managers in one of three ways: through a given AdClientApi with the context
 * wrapped, through the SDK client's remote creator, or as a no-op fallback that first records a
 * banner fallback for the context. All three use the same context, settings, placement id and
 * banner size captured at construction.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class BannerAdLoader extends AdFactoryTask {
	public final AdManagerClient sdk;
	public final Context context;
	public final AdSettings settings;
	public final String placementId;
	public final BannerSize adSize;

	public BannerAdLoader(AdManagerClient client, Context context, AdSettings settings, String placementId, BannerSize adSize) {
		this.context = context;
		this.settings = settings;
		this.placementId = placementId;
		this.adSize = adSize;
		// Only the client is null-checked, so a null client fails construction with a
		// NullPointerException.
		this.sdk = (AdManagerClient) Objects.requireNonNull(client);
	}

	@Override
	public final Object createFallback() {
		AdManagerClient.recordFallback(this.context, "banner");
		return new NoOpMobileAdsManager();
	}

	@Override
	public final Object createRemote() {
		RemoteAdCreator creator = (RemoteAdCreator) this.sdk.creator;

		return creator.newAdManager(this.context, this.settings, this.placementId, this.adSize, 1);
	}

	@Override
	public final Object createWithClient(AdClientApi client) {
		WrappedObject wrappedContext = new WrappedObject(this.context);

		return client.createBannerAdManager(wrappedContext, this.settings, this.placementId, this.adSize, 262180000);
	}

}
