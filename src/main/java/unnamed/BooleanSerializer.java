/*
 * Serializer for boolean values. Decoding and encoding go straight to the decoder's and encoder's
 * boolean methods, and a shared descriptor names the type `kotlin.Boolean`.
 */
package unnamed;

public final class BooleanSerializer implements ValueSerializer {
	public static final BooleanSerializer INSTANCE = new BooleanSerializer();
	public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Boolean", SmallBufferPool.SMALL_POOL);

	@Override
	public final Object deserialize(ValueDecoder decoder) {
		return Boolean.valueOf(decoder.decodeBoolean());
	}

	@Override
	public final void serialize(ValueEncoder encoder, Object obj) {
		// The value must be a non-null Boolean; anything else fails on the cast or on unboxing.
		Boolean bool = (Boolean) obj;
		encoder.encodeBoolean(bool.booleanValue());
	}

	@Override
	public final EventSource getDescriptor() {
		return DESCRIPTOR;
	}
}
