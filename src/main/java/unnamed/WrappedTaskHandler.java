/*
 * A builder that adds nothing of its own and passes its parameters straight to AbstractBuilder.
 */
package unnamed;

public final class WrappedTaskHandler extends AbstractBuilder {
    public WrappedTaskHandler(BuilderParams builderParams) {
        super(builderParams);
    }
}
