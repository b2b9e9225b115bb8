/*
 * Serializes single bytes: encoding narrows any Number to a byte, decoding boxes the decoder's
 * byte, and both share one static descriptor for kotlin.Byte.
 */
package unnamed;

public final class ByteSerializer implements ValueSerializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveTypeDescriptor DESCRIPTOR = new PrimitiveTypeDescriptor("kotlin.Byte", ValueKind.BYTE);

    public ByteSerializer() {
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return Byte.valueOf(decoder.decodeByte());
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // byteValue keeps only the low 8 bits, so 300 is written as 44.
        encoder.encodeByte(((Number) obj).byteValue());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
