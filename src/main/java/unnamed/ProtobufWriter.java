/*
 * Serializes objects into protocol buffer wire format on the current output stream. writeObject
 * dispatches on the runtime type. Strings, byte arrays, numbers and booleans are written as a tag
 * plus payload, collections repeat the same field, and maps become one nested message per entry.
 * Other objects go to a registered encoder, an enum number or the fallback encoder. Nested
 * messages pass through writeMessage, which swaps the output to measure them. The boolean flag z
 * means skip defaults: when it is set, zero, false, empty strings and empty arrays emit nothing.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufWriter implements ValueWriter {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Descriptors for map entry fields, carrying ProtobufConfig arguments 1 and 2 under the
     * Protobuf key that getFieldNumber reads.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR =
            new FieldDescriptor("key",
                    MapUtils.unmodifiable(MapUtils.hashMapOf(Protobuf.class, new ProtobufConfig(1))));
    public static final FieldDescriptor VALUE_DESCRIPTOR =
            new FieldDescriptor("value",
                    MapUtils.unmodifiable(MapUtils.hashMapOf(Protobuf.class, new ProtobufConfig(2))));
    public static final MapEncoder MAP_ENCODER = new MapEncoder();
    /**
     * Both maps are keyed by exact runtime class, so a subclass finds no entry registered for its
     * parent; objectEncoders yield nested messages, while valueEncoders write through the shared
     * context.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ValueEncoderContext context = new ValueEncoderContext(this);
    /**
     * Used for any object that matches no registered encoder and is not an enum.
     */
    public final MessageEncoder fallbackEncoder;
    /**
     * Not final, because writeMessage points it at a counting stream while measuring and then
     * restores it.
     */
    public OutputStream output;

    public ProtobufWriter(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap,
                          HashMap hashMap2, MessageEncoder messageEncoder) {
        this.output = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = messageEncoder;
    }

    /**
     * A descriptor without a Protobuf property throws EncodingException instead of producing a
     * tag.
     */
    public static int getFieldNumber(FieldDescriptor fieldDescriptor) {
        Protobuf protobuf = (Protobuf) fieldDescriptor.properties.get(Protobuf.class);
        if (protobuf != null) {
            return ((ProtobufConfig) protobuf).number;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ValueWriter add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        this.writeObject(fieldDescriptor, obj, true);
        return this;
    }

    /**
     * Writes wire type 1, a tag then eight little-endian bytes; for example, field 3 gives tag
     * byte 25 (3 << 3 | 1). With z set, both 0.0 and -0.0 compare equal to zero and are skipped.
     */
    public final void writeDouble(
            FieldDescriptor fieldDescriptor, double d, boolean z) throws IOException {
        if (!z || d != 0.0) {
            writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 1);
            output.write(ByteBuffer.allocate(8)
                    .order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
        }
    }

    /**
     * Writes wire type 0, a tag then a varint; a negative int becomes five bytes because
     * writeVarint32 shifts without sign.
     */
    public final void writeInt32(
            FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (!z || i != 0) {
            Protobuf protobuf = (Protobuf) fieldDescriptor.properties.get(Protobuf.class);
            if (protobuf != null) {
                writeVarint32(((ProtobufConfig) protobuf).number << 3 | 0);
                writeVarint32(i);
                return;
            }
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    /**
     * Passes true as the skip flag, so false is never written and true becomes varint 1.
     */
    @Override
    public final ValueWriter writeBool(
            FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        writeInt32(fieldDescriptor, (z ? 1 : 0), true);
        return this;
    }

    @Override
    public final ValueWriter writeInt32(
            FieldDescriptor fieldDescriptor, int i) throws IOException {
        writeInt32(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final ValueWriter writeDouble(
            FieldDescriptor fieldDescriptor, double d) throws IOException {
        writeDouble(fieldDescriptor, d, true);
        return this;
    }

    /**
     * Unlike the other single-value writers, this one has no flag, and zero is always skipped.
     */
    @Override
    public final ValueWriter writeInt64(
            FieldDescriptor fieldDescriptor, long j) throws IOException {
        if (j != 0) {
            Protobuf protobuf = (Protobuf) fieldDescriptor.properties.get(Protobuf.class);
            if (protobuf != null) {
                writeVarint32(((ProtobufConfig) protobuf).number << 3 | 0);
                writeVarint64(j);
                return this;
            }
            throw new EncodingException("Field has no @Protobuf config");
        }
        return this;
    }

    /**
     * A null value writes nothing, whatever z is.
     */
    public final void writeObject(
            FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj != null) {
            if (obj instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) obj;
                // The emptiness test counts chars, but the length prefix counts UTF-8 bytes; for
                // example, "é" is one char and writes length 2.
                if (!z || charSequence.length() != 0) {
                    writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 2);
                    byte[] bytes = charSequence.toString().getBytes(UTF_8);
                    writeVarint32(bytes.length);
                    output.write(bytes);
                }
            } else if (obj instanceof Collection) {
                // Each element gets its own tag with skipping off, so zero or empty elements are
                // still written.
                for (Object next : (Collection) obj) {
                    writeObject(fieldDescriptor, next, false);
                }
            } else if (obj instanceof Map) {
                // Each entry is written with skipping off, so even an entry that encodes to
                // nothing yields a tag and length 0.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    writeMessage(MAP_ENCODER, fieldDescriptor, entry, false);
                }
            } else if (obj instanceof Double) {
                writeDouble(fieldDescriptor, ((Double) obj).doubleValue(), z);
            } else if (obj instanceof Float) {
                // Wire type 5: the tag is followed by four little-endian float bytes.
                float floatValue = ((Float) obj).floatValue();
                if (z && floatValue == 0.0f) {
                    return;
                }
                writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 5);
                output.write(ByteBuffer.allocate(4)
                        .order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            } else if (obj instanceof Number) {
                // Integer, Long, Short and Byte land here; after widening to long, a negative
                // value takes ten varint bytes.
                long longValue = ((Number) obj).longValue();
                if (!z || longValue != 0) {
                    Protobuf protobuf =
                            (Protobuf) fieldDescriptor.properties.get(Protobuf.class);
                    if (protobuf != null) {
                        writeVarint32(((ProtobufConfig) protobuf).number << 3 | 0);
                        writeVarint64(longValue);
                        return;
                    }
                    throw new EncodingException("Field has no @Protobuf config");
                }
            } else if (obj instanceof Boolean) {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                writeInt32(fieldDescriptor, (booleanValue ? 1 : 0), z);
            } else if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                if (z && bArr.length == 0) {
                    return;
                }
                writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 2);
                writeVarint32(bArr.length);
                output.write(bArr);
            } else {
                // Lookup order is objectEncoders, valueEncoders, ProtoEnum, Enum, then the
                // fallback, and the first match wins.
                MessageEncoder messageEncoder =
                        (MessageEncoder) this.objectEncoders.get(obj.getClass());
                if (messageEncoder != null) {
                    writeMessage(messageEncoder, fieldDescriptor, obj, z);
                    return;
                }
                ObjectEncoder objectEncoder =
                        (ValueEncoder) this.valueEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    // The single shared context is reset for this field before each encode.
                    ValueEncoderContext valueEncoderContext = this.context;
                    valueEncoderContext.valueEncoded = false;
                    valueEncoderContext.fieldContext = fieldDescriptor;
                    valueEncoderContext.skipNull = z;
                    objectEncoder.encode(obj, valueEncoderContext);
                } else if (obj instanceof ProtoEnum) {
                    // Enums always skip defaults regardless of z, so number or ordinal 0 emits
                    // nothing.
                    writeInt32(fieldDescriptor, ((ProtoEnum) obj).getNumber(), true);
                } else if (obj instanceof Enum) {
                    writeInt32(fieldDescriptor, ((Enum) obj).ordinal(), true);
                } else {
                    writeMessage(this.fallbackEncoder, fieldDescriptor, obj, z);
                }
            }
        }
    }

    // Encodes once into a counting stream to learn the length, then writes the tag, length and message.
    public final void writeMessage(
            MessageEncoder messageEncoder,
            FieldDescriptor fieldDescriptor,
            Object obj,
            boolean z) throws IOException {
        // The message is encoded twice, so its encoder must produce identical bytes both times,
        // and any side effect runs twice.
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        countingOutputStream.count = 0L;
        long j;
        try {
            OutputStream outputStream = this.output;
            this.output = countingOutputStream;
            try {
                messageEncoder.encode(obj, this);
            } finally {
                // The real stream is restored even if encoding throws, so later writes never land
                // in the counting stream.
                this.output = outputStream;
            }
            j = countingOutputStream.count;
        } catch (Throwable th2) {
            try {
                countingOutputStream.close();
            } catch (Throwable th3) {
                th2.addSuppressed(th3);
            }
            throw th2;
        }
        countingOutputStream.close();
        // With z set, a message of zero bytes is dropped entirely, tag included.
        if (z && j == 0) {
            return;
        }
        // For example, field 2 with a 3-byte body writes 0x12, then 0x03, then the body again.
        writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 2);
        writeVarint64(j);
        messageEncoder.encode(obj, this);
    }

    /**
     * Emits seven bits per byte, low group first, with the high bit set while more bytes follow;
     * for example, 300 becomes 0xAC then 0x02.
     */
    public final void writeVarint32(int i) throws IOException {
        // The mask -128 covers every bit above the low seven.
        while ((i & -128) != 0) {
            this.output.write((i & 127) | 128);
            i >>>= 7;
        }
        this.output.write(i & 127);
    }

    /**
     * Uses the same scheme for longs; a negative value keeps its high bits through the shifts and
     * takes ten bytes.
     */
    public final void writeVarint64(long j) throws IOException {
        while (((-128) & j) != 0) {
            this.output.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.output.write(((int) j) & 127);
    }
}
