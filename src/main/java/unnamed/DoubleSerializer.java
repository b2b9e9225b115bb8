package unnamed;

/**
 * Serializer for Double values: decoding reads a double and boxes it, encoding accepts any Number
 * and writes its double value, and the descriptor names the primitive kotlin.Double type.
 */
public final class DoubleSerializer implements ValueSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Double", PrimitiveTypeKind.DOUBLE);

    @Override
    public Object decode(ValueDecoder d) {
        return Double.valueOf(d.decodeDouble());
    }

    @Override
    public void encode(ValueEncoder e, Object value) {
        // An Integer 3 is written as 3.0; a value that is not a Number throws ClassCastException.
        e.encodeDouble(((Number) value).doubleValue());
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
