package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Receives a {@link Status}.
 */
public interface StatusCallback {
	void onResult(Status status);
}
