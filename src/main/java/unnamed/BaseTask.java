/*
 * Abstract base for OverlayState tasks that passes null to the BinderStub constructor.
 */
package unnamed;

public abstract class BaseTask extends BinderStub implements OverlayState {

	public static final int DEFAULT_LEVEL = 0;

	protected BaseTask() {
		super(null);
	}
}
