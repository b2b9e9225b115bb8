/*
 * Concrete builder that passes its parameters straight to AbstractBuilder and adds no behavior.
 */
package unnamed;

public final class DefaultBuilder extends AbstractBuilder {
    public DefaultBuilder(BuilderParams builderParams) {
        super(builderParams);
    }
}
