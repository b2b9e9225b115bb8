/*
 * Abstract base that forwards a count of bytes already written to BaseSized.
 */
package unnamed;

public abstract class BoundedBase extends BaseSized {
	public BoundedBase(int bytesAlreadyWritten) {
		super(bytesAlreadyWritten);
	}
}
