/*
 * Base delegate that wraps another BaseDelegate and keeps it in a public final field.
 */
package unnamed;

public abstract class AbstractDelegate extends BaseDelegate {
    public final BaseDelegate delegate;

    public AbstractDelegate(BaseDelegate baseDelegate) {
        this.delegate = baseDelegate;
    }
}
