/*
 * Encodes exactly one string or boolean for a field through the ProtobufWriter, writing booleans
 * as int32 1 or 0. fieldContext and skipNull are public and are only read here, so they must be
 * set before a put.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoderContext implements ValueEncoderContextBase {
    public FieldDescriptor fieldContext;
    public boolean valueEncoded = false;
    public boolean skipNull = false;
    public final ProtobufWriter objectEncoder;

    public ValueEncoderContext(ProtobufWriter objectEncoder) {
        this.objectEncoder = objectEncoder;
    }

    @Override
    public final ValueEncoderContextBase putString(String value) throws IOException {
        if (valueEncoded) {
            // A second put on the same instance always throws EncodingException.
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before the write, so even a write that throws blocks any further put;
        // nothing here resets it.
        valueEncoded = true;
        objectEncoder.writeObject(fieldContext, value, skipNull);
        return this;
    }

    @Override
    public final ValueEncoderContextBase putBoolean(boolean value) throws IOException {
        if (valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueEncoded = true;
        objectEncoder.writeInt32(fieldContext, value ? 1 : 0, skipNull);
        return this;
    }
}
