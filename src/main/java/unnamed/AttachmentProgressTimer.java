/*
 * Acts as a countdown timer that fakes download progress for an attachment screen. On each tick it
 * adds one sixtieth of the attachment size to the activity's downloadedBytes counter, then
 * refreshes the "done/total" text and the progress bar. The activity's attachFile must be set
 * before the first tick, and onFinish does nothing, so the bar simply stops wherever the last tick
 * left it.
 */
package unnamed;

import android.os.CountDownTimer;

import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.ui.detail.downloadattachment.DownloadAttachmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentProgressTimer extends CountDownTimer {
    public final DownloadAttachmentActivity activity;

    public AttachmentProgressTimer(DownloadAttachmentActivity downloadAttachmentActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = downloadAttachmentActivity;
    }

    public final void onFinish() {
    }

    public final void onTick(long millisUntilFinished) {
        DownloadAttachmentActivity downloadAttachmentActivity = this.activity;
        long downloaded = downloadAttachmentActivity.downloadedBytes;
        EmailAttachmentFile emailAttachmentFile = downloadAttachmentActivity.attachFile;
        Intrinsics.checkNotNull(emailAttachmentFile);
        // The step is applied only while it stays strictly below the total, so the bar never
        // reaches full on its own; e.g. with size 6000 the step is 100, and at 5900 bytes 5900+100
        // is not below 6000, so nothing changes.
        if (downloaded + (emailAttachmentFile.getSize() / 60) < emailAttachmentFile.getSize()) {
            DownloadAttachmentActivity downloadAttachmentActivity2 = this.activity;
            downloadAttachmentActivity2.downloadedBytes = downloadAttachmentActivity2.downloadedBytes + (emailAttachmentFile.getSize() / 60);
            downloadAttachmentActivity2.getTvPercent().setText(FileUtils.formatSize(downloadAttachmentActivity2.downloadedBytes) + "/" + FileUtils.formatSize(emailAttachmentFile.getSize()));
            // Scales the fake byte count to the bar's range; e.g. max 100, 3000 of 6000 bytes
            // gives 100*3000/6000 = 50.
            int progress = (int) ((downloadAttachmentActivity2.getPrgDownload().getMax() * downloadAttachmentActivity2.downloadedBytes) / emailAttachmentFile.getSize());
            downloadAttachmentActivity2.getPrgDownload().setProgress(progress);
        }
    }
}
