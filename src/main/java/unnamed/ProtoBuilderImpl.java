package unnamed;

/**
 * A concrete builder that passes its parameters straight to AbstractBuilder.
 */
public final class ProtoBuilderImpl extends AbstractBuilder {

    public ProtoBuilderImpl(BuilderParams builderParams) {
        super(builderParams);
    }
}
