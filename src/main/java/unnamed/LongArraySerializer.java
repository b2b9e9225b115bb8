/*
 * Serializes long arrays held in LongArrayWrapper through the shared INSTANCE. Encoding writes
 * each element as a long element of the descriptor. Decoding starts from toBuilder or a new
 * builder and appends one decoded long per readElement call.
 */
package unnamed;

public final class LongArraySerializer extends ArraySerializer {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer(LongSerialDescriptor.INSTANCE);

    public LongArraySerializer(KSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        long[] collectionSize = ((LongArrayWrapper) obj).storage;
        Intrinsics.checkNotNullParameter(collectionSize, "$this$collectionSize");
        return collectionSize.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object obj) {
        LongArrayBuilder builder = (LongArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        long longValue = decoder.decodeElement(descriptor, index).decodeLong();
        // Capacity is checked before the write, so position always indexes a slot inside values.
        BuilderHelper.checkCapacity(builder);
        builder.values[builder.position++] = longValue;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] toBuilder = ((LongArrayWrapper) obj).storage;
        Intrinsics.checkNotNullParameter(toBuilder, "$this$toBuilder");
        LongArrayBuilder builder = new LongArrayBuilder();
        // The builder starts from the wrapper's array with its position at that array's length, so
        // decoded elements append after the existing ones; ensureCapacity then prepares room for
        // at least ten.
        builder.values = toBuilder;
        builder.position = toBuilder.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new LongArrayWrapper(new long[0]);
    }

    @Override
    public final void writeContent(Encoder encoder, Object obj, int size) {
        long[] content = ((LongArrayWrapper) obj).storage;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Writes the first size elements; size comes from the caller, normally collectionSize,
        // which is the full array length.
        for (int i = 0; i < size; i++) {
            encoder.encodeElement(descriptor, i).encodeLong(content[i]);
        }
    }
}
