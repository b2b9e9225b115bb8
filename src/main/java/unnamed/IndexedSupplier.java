/*
 * Supplies either a response source's data or the source itself, chosen once by the construction
 * index.
 */
package unnamed;

public final class IndexedSupplier implements Supplier2 {

    public final int kind;
    public final ResponseSource source;

    public IndexedSupplier(ResponseSource source, int index) {
        kind = index;
        this.source = source;
    }

    @Override
    public final Object get() {
        return kind != 0 ? source : source.data;
    }

}
