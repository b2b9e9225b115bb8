/*
 * Builds a watcher for the two VPN app-op names, with its times at 0, lastActiveTime at -1 and
 * active false. On API 30 and later it registers an AppOpsCallback, which holds the watcher,
 * through AppOpsManager.startWatchingActive on the given executor. On lower API levels nothing is
 * registered, and the watcher keeps its initial values unless other code changes them.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.Executor;

public final class AppOpsWatcher {

	public static final String[] VPN_OPS = {
		"android:establish_vpn_service",
		"android:establish_vpn_manager"
	};

	public long startTime;
	public long endTime;
	public boolean active;
	/**
	 * Starts at -1, not 0, so a value that has never been set can be told apart from a real
	 * timestamp.
	 */
	public long lastActiveTime;

	public static AppOpsWatcher create(Executor executor, Context context) {

		String[] vpnOps = VPN_OPS;

		AppOpsWatcher vpnStatsMonitor = new AppOpsWatcher();

		vpnStatsMonitor.startTime = 0;
		vpnStatsMonitor.endTime = 0;
		vpnStatsMonitor.lastActiveTime = -1;
		vpnStatsMonitor.active = false;

		int sdkInt = Build.VERSION.SDK_INT;

		// The executor-based startWatchingActive overload exists only from API 30, so older
		// devices skip registration.
		if (sdkInt >= 30) {

			AppOpsCallback modeCallback = new AppOpsCallback(vpnStatsMonitor);

			try {
				AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");

				appOpsManager.startWatchingActive(
					vpnOps,
					executor,
					modeCallback
				);

			} catch (NoSuchMethodError | IllegalArgumentException unused) {
			}
		}

		return vpnStatsMonitor;
	}
}
