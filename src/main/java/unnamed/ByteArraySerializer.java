/*
 * Serializes byte arrays through the generic array serializer base, using ByteSerializer for each
 * element. To decode, toBuilder wraps an array in a ByteArrayBuilder and readElement appends one
 * decoded byte at a time at the builder's position. To encode, writeContent emits each element's
 * index and then its byte. emptyCollection supplies the zero-length starting array.
 */
package unnamed;

public final class ByteArraySerializer extends ArraySerializerBase {
	public static final ByteArraySerializer INSTANCE = new ByteArraySerializer(ByteSerializer.INSTANCE);

	public ByteArraySerializer(KSerializer primitiveSerializer) {
		super(primitiveSerializer);
	}

	@Override
	public final int collectionSize(Object collection) {
		byte[] content = (byte[]) collection;

		Intrinsics.checkNotNullParameter(content, "<this>");

		return content.length;
	}

	@Override
	public final void readElement(ElementDecoder decoder, int index, Object builder) {
		ByteArrayBuilder checkBuilder = (ByteArrayBuilder) builder;

		Intrinsics.checkNotNullParameter(checkBuilder, "builder");

		byte byteValue = decoder.decodeByte(this.descriptor, index);
		ArrayBuilders.ensureRoom(checkBuilder);
		byte[] byteArray = checkBuilder.buffer;
		index = checkBuilder.position;
		checkBuilder.position = (index + 1);
		byteArray[index] = byteValue;
	}

	@Override
	public final Object toBuilder(Object zero) {

		byte[] content = (byte[]) zero;

		Intrinsics.checkNotNullParameter(content, "<this>");

		ByteArrayBuilder builder = new ByteArrayBuilder();
		builder.buffer = content;
		builder.position = content.length;
		builder.ensureCapacity(10);
		return builder;
	}

	@Override
	public final Object emptyCollection() {
		return new byte[0];
	}

	@Override
	public final void writeContent(ElementEncoder encoder, Object collection, int size) {

		byte[] content = (byte[]) collection;

		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(content, "content");

		byte t;
		int i = 0;
		while (i < size) {
			t = content[i];
			ArrayDescriptor descriptor = this.descriptor;
			Intrinsics.checkNotNullParameter(descriptor, "descriptor");
			encoder.encodeElement(descriptor, i);
			encoder.encodeByte(t);
			i++;
		}
	}
}
