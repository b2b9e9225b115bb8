/*
 * Mutable request options whose collections and bundles start empty and are never replaced, so
 * they are filled in place; the timeout is fixed at 60000 milliseconds.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class RequestOptions {
	public final HashSet seenIds = new HashSet();
	public final Bundle extras = new Bundle();
	public final HashMap attributes = new HashMap();
	public final HashSet pendingKeys = new HashSet();
	public final Bundle metadata = new Bundle();
	public final HashSet blockedIds = new HashSet();
	public final ArrayList history = new ArrayList();
	public final int timeoutMillis = 60000;
	public String region;
	public String token;
	public String accountName;
	public String clientId;
	/**
	 * Starts at -1, below any valid list index.
	 */
	public int lastIndex = -1;
	public boolean enabled;
}
