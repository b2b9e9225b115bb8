/*
 * Final holder that hands its single value straight to ObjectHolderBase.
 */
package unnamed;

public final class ObjectHolder extends ObjectHolderBase
{
    public ObjectHolder(final Object t) {
        super(t);
    }
}
