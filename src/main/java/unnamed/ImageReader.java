/*
 * Contract for reading an image's orientation, type and alpha flag and decoding it into a Bitmap;
 * close releases the underlying source.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;

public interface ImageReader {
   int getImageOrientation() throws IOException;

   ImageHeaderParser$ImageType getImageType() throws IOException;

   Bitmap decodeBitmap(BitmapFactory.Options options);

   boolean hasAlpha() throws IOException;

   void close();
}
