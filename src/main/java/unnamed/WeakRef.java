/*
 * Wraps WeakReference with a plain one-argument constructor and adds no behaviour.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakRef extends WeakReference {

	public WeakRef(Object obj) {
		super(obj);
	}
}
