/*
 * Unbinder whose unbind does nothing, for cases with no bindings.
 */
package unnamed;

import butterknife.Unbinder;

public final class NoOpUnbinder implements Unbinder {
    @Override
    public final void unbind(){

    }
}
