/*
 * Decodes an InputStream through ImageDecoder. handles accepts every input. decode reads the whole
 * stream into a buffer, wraps it as an ImageDecoder source, and passes it to ImageDecoderHelper
 * with the requested size and options.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamImageDecoder implements ImageResourceDecoder
{
    public final ImageDecoderHelper decoder;
    
    public InputStreamImageDecoder() {
        this.decoder = new ImageDecoderHelper();
    }
    
    @Override
    public final boolean handles(final Object o, final DecodeOptions options) {
        return true;
    }
    
    @Override
    public final DecodedResource decode(final Object o, final int n, final int n2, final DecodeOptions options) throws IOException {
        return this.decoder.decode(ImageDecoder.createSource(FileMapUtils.readToBuffer((InputStream) o)), n, n2, options);
    }
}
