/*
 * Opens content URIs as read-only AssetFileDescriptors for the base loader, which also gets the
 * data class from this type and closes each descriptor through it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorLoader extends BaseLoader {
    @Override
    public final void closeResource(final Object data) throws IOException {
        ((AssetFileDescriptor)data).close();
    }

    @Override
    public final Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final Object openDescriptor(final ContentResolver contentResolver, final Uri uri) throws FileNotFoundException {
        final AssetFileDescriptor fileDescriptor;
        // MediaStoreHelper is used only when the media-store flag is set, the URI is a media URI,
        // the device runs API 30 or higher and SdkLevels reports at least 17. Otherwise the
        // loader's stored resolver, not the parameter, opens the URI in "r" mode.
        if(this.useMediaStore && AbstractDecoder.isMediaUri(uri) && (Build.VERSION.SDK_INT >= 30) && (SdkLevels.getApiLevel() >= 17)) {
            fileDescriptor = MediaStoreHelper.openDescriptor(this.contentResolver, uri);
        }else {
            fileDescriptor = this.contentResolver.openAssetFileDescriptor(uri, "r");
        }

        // A null descriptor becomes FileNotFoundException, so callers never receive null.
        if(fileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }

        return fileDescriptor;
    }

    public AssetFileDescriptorLoader(final ContentResolver contentResolver, final Uri uri, final boolean useMediaStore) {
        super(contentResolver, uri, useMediaStore);
    }
}
