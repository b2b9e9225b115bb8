/*
 * Dialog button handler that queues a download of the stored image URL into the public Pictures
 * directory under the stored file name. A storage failure is reported through the owning
 * PictureDownloader.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

public final class PictureDownloadListener implements DialogInterface.OnClickListener {
    public final String fileName;
    public final String imageUrl;
    public final PictureDownloader owner;

    public PictureDownloadListener(final PictureDownloader downloader, final String imageUrl, final String fileName) {
        this.imageUrl = imageUrl;
        this.fileName = fileName;
        owner = downloader;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        final PictureDownloader owner = this.owner;
        // "download" is the service name for the DownloadManager system service.
        final DownloadManager downloadManager = (DownloadManager) owner.context.getSystemService("download");
        try {
            final String imageUrl = this.imageUrl;
            final String fileName = this.fileName;
            final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imageUrl));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
            AppUtils utils = AppServices.INSTANCE.utils;
            request.allowScanningByMediaScanner();
            // 1 keeps the notification visible during the download and after it completes.
            request.setNotificationVisibility(1);
            downloadManager.enqueue(request);
            return;
        } catch (IllegalStateException e) {
            owner.showError("Could not store picture.");
            return;
        }
    }
}
