/*
 * Applies a ValueProcessor to a ValueHolder's value, passing the scale and flag fixed at
 * construction; other input types throw ClassCastException.
 */
package unnamed;

public final class ScaledFunction implements ApplyFunction
{
    public final double scale;
    public final boolean flag;
    public final ValueProcessor processor;

    public ScaledFunction(final ValueProcessor a, final double b, final boolean c) {
        this.processor = a;
        this.scale = b;
        this.flag = c;
    }
    
    @Override
    public final Object apply(final Object o) {
        final ValueHolder holder = (ValueHolder) o;
        return this.processor.process(holder.value, this.scale, this.flag);
    }
}
