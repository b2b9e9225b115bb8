/*
 * Declares a contract for processing buffers: configure a format, queue input buffers and an end
 * of stream, collect output buffers, flush, and report whether the processor is active or has
 * ended.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface BufferedCodec {
    /**
     * Zero-capacity direct buffer in native byte order, held in one shared constant.
     */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    void flush();

    ByteBuffer getOutputBuffer();

    boolean isActive();

    boolean isEnded();

    BufferFormat configure(BufferFormat format) throws UnsupportedFormatException;

    void queueEndOfStream();

    void queueInput(ByteBuffer byteBuffer);

    void setListener(CodecListener listener);

    /**
     * By default a timestamp passes through unchanged.
     */
    default long scaleTimestamp(long timeUs) {
        return timeUs;
    }
}
