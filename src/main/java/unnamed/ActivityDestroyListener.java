/*
 * Responds to an activity's destruction by posting a DestroyTask, built with this listener, to the
 * main handler; the destroyed activity itself is not read.
 */
package unnamed;

import android.app.Activity;

public final class ActivityDestroyListener extends ActivityLifecycleAdapter {
	public final ActivityOwner owner;

	public ActivityDestroyListener(ActivityOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		MainHandler.post(new DestroyTask(this));
	}
}
