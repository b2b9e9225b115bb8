/*
 * Converts an argument list into the `store` value of the FairBid ads config held as its first
 * element, which must be a `FairBid.AdsConfig`.
 */
package unnamed;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class AdsConfigStoreGetter implements ArgumentConverter {
	@Override
	public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
		FairBid.AdsConfig adsConfig = (FairBid.AdsConfig) arrayList.get(0);
		return adsConfig.store;
	}
}
