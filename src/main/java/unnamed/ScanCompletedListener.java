package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** Logs a saved attachment once the media scanner has taken it in. */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Logger.log("DownloadAttachmentActivity", "scanned: ", path);
    }
}
