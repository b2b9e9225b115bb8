/*
 * Parses text via EncoderBase.parseValues with bounds -31 and 31, stores the values and their
 * count in the builder, and returns 256.
 */
package unnamed;

public final class StringDataEncoder extends EncoderBase {
	@Override
	public final int encode(String text, TextBuilder builder) {
		builder.valueCount = (builder.values = EncoderBase.parseValues(text, -31, 31, false)).length;
		return 256;
	}
}
