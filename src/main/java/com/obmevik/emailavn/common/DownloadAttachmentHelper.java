/*
 * Downloads email attachments through `MailServerManager`. It forwards start, progress, success
 * and failure to an optional `OnGetDownloadFileResult` and stores each downloaded path in the
 * `DataManager` under the attachment's key. `thisFileAlreadyDownloaded` reads that stored path
 * back. The file helpers move a file by trying a rename, then a channel copy, then a buffered byte
 * copy. The SD card variant writes through a content `Uri` instead.
 */
package com.obmevik.emailavn.common;

import android.net.Uri;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.utils.FileUtils;
import com.obmevik.emailavn.utils.Logger;
import com.obmevik.emailavn.utils.StringUtils;
import com.core.adslib.sdk.openbeta.AppContext;

import e3.DataManager;

import g3.MailServerManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class DownloadAttachmentHelper {
    public final String TAG = "DownloadAttachmentHelper";

    /**
     * True from `runDownloadFiles` until the download succeeds or fails, or until
     * `cancelDownloadAttachmentFile` is called.
     */
    private boolean mIsDownloadingProcess;
    private DataManager mDataManager;

    public DownloadAttachmentHelper() {
        // The `DataManager` is captured once here, so it must already be set on
        // `ApplicationModules` when this helper is built.
        mDataManager = ApplicationModules.getInstant().getDataManager();
    }

    private OnGetDownloadFileResult mOnGetDownloadFileResult;

    public void setOnGetDownloadFileResult(OnGetDownloadFileResult onGetDownloadFileResult) {
        mOnGetDownloadFileResult = onGetDownloadFileResult;
    }

    public void cancelDownloadAttachmentFile() {
        mIsDownloadingProcess = false;
        MailServerManager.getInstance().cancelDownload();
    }

    public boolean copy(File src, File dst) {
        long delay = System.currentTimeMillis();
        try (FileInputStream i = new FileInputStream(src);
             FileOutputStream o = new FileOutputStream(dst)) {
            FileChannel inChannel = i.getChannel();
            FileChannel outChannel = o.getChannel();
            // Copies the whole source in one channel transfer; any exception, such as a missing
            // source, yields false instead of being thrown.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            i.close();
            o.close();
            Logger.log(TAG, "copy_delay_Success: " + (System.currentTimeMillis() - delay));
            return true;
        } catch (Exception e) {
            Logger.log(TAG, "copy_file: " + e.getMessage());
            Logger.log(TAG, "copy_delay: " + (System.currentTimeMillis() - delay));
            return false;
        }
    }

    public boolean copySDCard(File src, File dst, q0.a_2 documentFile) {
        long delay = System.currentTimeMillis();
        try (FileInputStream in = new FileInputStream(src)) {
            Uri toUri = documentFile.f();

            // Output goes through the content resolver to the `Uri` taken from `documentFile`,
            // opened with mode "w", while the input is read as a plain file.
            try (OutputStream out = AppContext.get().getContext().getContentResolver().openOutputStream(toUri, "w")) {

                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.flush();
                out.close();
                return true;
            }
        } catch (Exception e) {
            Logger.log(TAG, "copy_file: " + e.getMessage());
            Logger.log(TAG, "copy_delay: " + (System.currentTimeMillis() - delay));
            return false;
        }
    }

    public boolean isDownloadingProcess() {
        return mIsDownloadingProcess;
    }


    public boolean moveFileSlower(File src, File dst) {
        try {

            // A null parent, for a destination with no directory part, throws here and ends in the
            // catch, which returns false.
            File folder1 = dst.getParentFile();
            if (!folder1.exists()) {
                folder1.mkdirs();
            }

            try (InputStream in = new FileInputStream(src.getAbsolutePath());
                 OutputStream out = new FileOutputStream(dst.getAbsolutePath())) {

                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.flush();
                out.close();
                return true;
            }
        } catch (Exception e) {
            Logger.logError(TAG, "moveFileSlower: " + e.getMessage());
            return false;
        }
    }

    public boolean moveFileToOtherFolder(String src, String dest) {
        if (src == null || dest == null)
            return false;

        if (src.equals(dest))
            return true;

        Logger.log(TAG, "move from:" + src);
        Logger.log(TAG, "move to:" + dest);
        File sourceFile = new File(src);
        File destinationFile = new File(dest);

        boolean isExist = destinationFile.exists();

        // An existing destination counts as success, and the source is left untouched.
        if (isExist)
            return true;

        boolean canCopyFast = false;
        // Only a successful rename removes the source; the two copy fallbacks leave the source
        // file in place.
        boolean canMoveFast = sourceFile.renameTo(destinationFile);
        Logger.log(TAG, "moveFileToOtherFolder fast2: " + canMoveFast);
        if (!canMoveFast) {
            canCopyFast = copy(sourceFile, destinationFile);
        }
        if (!canMoveFast && !canCopyFast)
            return moveFileSlower(sourceFile, destinationFile);
        else
            return true;
    }

    public boolean moveFileToSDCardFolder(String src, String dest) {
        if (src.equals(dest))
            return true;

        Logger.log(TAG, "move from:" + src);
        Logger.log(TAG, "move to:" + dest);
        File sourceFile = new File(src);
        File destinationFile = new File(dest);

        q0.a_2 documentFile = FileUtils.getDocumentFile(AppContext.get().getContext(), dest);
        boolean result1 = sourceFile.renameTo(destinationFile);
        // Without a document file for the destination, the rename result is the final answer; with
        // one, a failed rename falls back to copying through it.
        if (documentFile != null) {
            if (!result1) {
                return copySDCard(sourceFile, destinationFile, documentFile);
            } else
                return result1;
        }
        return result1;
    }

    public void runDownloadFiles(Email email, EmailAttachmentFile downloadAttachmentFile) {
        mIsDownloadingProcess = true;
        MailServerManager.getInstance().downloadFile(email, downloadAttachmentFile, new DownloadFileListener<EmailAttachmentFile>() {
            @Override
            public void onPreProgress() {
                if (mOnGetDownloadFileResult != null) {
                    mOnGetDownloadFileResult.onPreProgress();
                }
            }

            @Override
            public void onUpdateProgress(Integer progress) {
                if (mOnGetDownloadFileResult != null) {
                    mOnGetDownloadFileResult.downloadProgress(progress);
                }
            }

            @Override
            public void onSuccess(EmailAttachmentFile returnValue) {
                Logger.log(TAG, "onSuccess: down file");
                mIsDownloadingProcess = false;
                if (mOnGetDownloadFileResult != null) {
                    String pathDownloaded = returnValue.getPathDownloaded();
                    mOnGetDownloadFileResult.downloadSuccess(pathDownloaded);
                    String attachmentKey = FileUtils.getAttachmentKey(downloadAttachmentFile);
                    // The path is saved through the `DataManager` fetched now, and only when a
                    // result listener is set.
                    ApplicationModules.getInstant().getDataManager().saveDownloadedPath(attachmentKey, pathDownloaded);
                }
            }

            @Override
            public void onFailure(String message) {
                Logger.log(TAG, "onFailure: down file", message);
                mIsDownloadingProcess = false;
                if (mOnGetDownloadFileResult != null) {
                    mOnGetDownloadFileResult.downloadFailed(message);
                }
            }
        });
    }

    public String thisFileAlreadyDownloaded(EmailAttachmentFile downloadAttachmentFile) {
        String attachmentKey = FileUtils.getAttachmentKey(downloadAttachmentFile);
        String pathDownloaded = mDataManager.getDownloadedPath(attachmentKey);
        // Example: a stored path whose file still exists wins. If that file is gone, the
        // attachment's own path is returned when that file exists, otherwise "".
        if (!StringUtils.isEmpty(pathDownloaded)) {
            boolean existCached = new File(pathDownloaded).exists();
            if (existCached) return pathDownloaded;
        }

        String path = downloadAttachmentFile.getPathDownloaded();
        if (StringUtils.isEmpty(path)) return "";
        boolean exist = new File(path).exists();
        if (!exist) return "";
        return path;
    }
}
