/*
 * Declares an abstract listener for int values whose constructor passes zeros and a null to
 * CallbackBase, leaving onValue for subclasses.
 */
package unnamed;

public abstract class AbstractPlaybackListener extends CallbackBase implements IntCallback {

	protected AbstractPlaybackListener() {

		super(0, 0, null);
	}

	public abstract void onValue(int i);
}
