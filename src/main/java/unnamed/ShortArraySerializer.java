/*
 * Serializer for ShortArrayHolder values on top of mx3, working through an lj5 builder. sizeOf and
 * o read the holder's storage array, and k turns a holder into a builder that starts from that
 * array. j decodes one short at a given index and appends it, and emptyCollection yields a holder
 * with a zero-length array.
 */
package unnamed;

public final class ShortArraySerializer extends mx3 {

    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(nj5.a);

    @Override
    public final int sizeOf(Object value) {
        short[] storage = ((ShortArrayHolder) value).storage;
        Checks.checkNotNullParameter(storage, "$this$collectionSize");
        return storage.length;
    }

    @Override
    public final void j(ki0 decoder, int index, Object object) {
        lj5 builder = (lj5) object;

        Checks.checkNotNullParameter(builder, "builder");
        // Each decoded element goes at position builder.b, which then grows by one;
        // ensureNextCapacity runs first so that slot exists in builder.a.
        short element = decoder.a(b, index).n();
        ArrayBuilderSupport.ensureNextCapacity(builder);
        short[] result = builder.a;
        int size = builder.b;
        builder.b = size + 1;
        result[size] = element;
    }

    @Override
    public final Object k(Object value) {
        short[] storage = ((ShortArrayHolder) value).storage;
        Checks.checkNotNullParameter(storage, "$this$toBuilder");
        lj5 builder = new lj5();

        // The builder starts from the holder's own array, with its full length as the count, so
        // appends continue after the existing elements.
        builder.a = storage;
        builder.b = storage.length;
        builder.b(10);

        return builder;
    }

    @Override
    public final Object emptyCollection() {
        short[] storage = new short[0];

        return new ShortArrayHolder(storage);
    }

    @Override
    public final void o(pz4 encoder, Object value, int size) {
        short[] storage = ((ShortArrayHolder) value).storage;

        Checks.checkNotNullParameter(encoder, "encoder");

        // Only the first size elements are written, each at its own index; a size larger than the
        // array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            encoder.i(b, i).q(storage[i]);
        }
    }

    public ShortArraySerializer(ho2 elementSerializer) {
        super(elementSerializer);
    }
}
