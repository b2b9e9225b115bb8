/*
 * Serializer for String values that hands decoding and encoding to the decoder's and encoder's
 * string methods, with a shared descriptor naming `kotlin.String`.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringSerializer implements ValueSerializer {
	public static final StringSerializer INSTANCE = new StringSerializer();
	public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", StringKind.INSTANCE);

	@Override
	public final Object deserialize(ValueDecoder decoder) {
		return decoder.decodeString();
	}

	@Override
	public final void serialize(ValueEncoder encoder, Object obj) {
		String str = (String) obj;
		// A null value is rejected here before it reaches the encoder; `deserialize` makes no such
		// check.
		Intrinsics.checkNotNullParameter(str, "value");
		encoder.encodeString(str);
	}

	@Override
	public final EventSource getDescriptor() {
		return DESCRIPTOR;
	}
}
