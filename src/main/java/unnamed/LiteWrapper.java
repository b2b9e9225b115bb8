/*
 * Concrete AbstractBuilder that only forwards its parameters to the superclass.
 */
package unnamed;

public final class LiteWrapper extends AbstractBuilder {
    public LiteWrapper(BuilderParams builderParams) {
        super(builderParams);
    }
}
