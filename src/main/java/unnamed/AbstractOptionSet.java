/*
 * Option set base that passes zero to its parent constructor on creation.
 */
package unnamed;

public abstract class AbstractOptionSet extends OptionSetBase implements OptionSetMarker {
    public static final int DEFAULT_VALUE = 0;

    protected AbstractOptionSet() {
        super(0);
    }
}
