/*
 * Decodes an image held in a ByteBuffer by wrapping it as a BufferImageSource and delegating the
 * work to a shared BitmapSampler.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements BufferDecoder {
    public final BitmapSampler downsampler;

    public ByteBufferImageDecoder(BitmapSampler sampler) {
        this.downsampler = sampler;
    }

    @Override
    public final boolean canDecode(Object byteBuffer, DecodeOptions options) {
        // Accepts any input without inspecting it, so format problems only surface when decode
        // runs.
        return true;
    }

    @Override
    public final DecodedResource decode(Object byteBuffer, int width, int height, DecodeOptions options) throws IOException {
        ByteBuffer data = (ByteBuffer) byteBuffer;
        BitmapSampler sampler = this.downsampler;
        // The source uses the sampler's own parsers and byte pool, and the requested width and
        // height pass through unchanged.
        return sampler.decode(
                new BufferImageSource(data, sampler.parsers, sampler.bytePool),
                width,
                height,
                options,
                BitmapSampler.DEFAULT_CALLBACKS);
    }
}
