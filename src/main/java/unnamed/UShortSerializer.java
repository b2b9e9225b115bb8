/*
 * Serializes an unsigned-short wrapper as its underlying short through inline encoding, under a
 * primitive short descriptor named "kotlin.UShort".
 */
package unnamed;

public final class UShortSerializer implements KSerializer {

    public static final UShortSerializer INSTANCE = new UShortSerializer();

    public static final PrimitiveDescriptor descriptor = DescriptorFactory.createPrimitiveDescriptor(ShortKind.INSTANCE, "kotlin.UShort");

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded short is wrapped as is, mirroring serialize, so the bits pass through
        // unchanged both ways.
        return new UShortValue(decoder.decodeInline(descriptor).decodeShort());
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        encoder.encodeInline(descriptor).encodeShort(((UShortValue) obj).data);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
