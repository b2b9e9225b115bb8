/*
 * Wraps a ByteBuffer source in a ByteBufferFetcher and reports ByteBuffer as the class it handles.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferConverter implements Converter {

    @Override
    public final ConvertedData adapt(Object source) {
        return new ByteBufferFetcher((ByteBuffer) source, 7);
    }

    @Override
    public final Class getTargetClass() {
        return ByteBuffer.class;
    }
}
