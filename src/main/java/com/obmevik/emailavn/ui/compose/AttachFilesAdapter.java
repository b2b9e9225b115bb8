/*
 * Binds each EmailAttachmentFile in attachments to an item_attach_file row that shows a name, a
 * size and a preview. On each bind it works out where the file is on disk. It tries the recorded
 * download path, then the app download directory, then the public Downloads folder, then
 * fileStorage, and it writes the result back into the attachment. Image and video files found on
 * disk get a real preview. Every other case, including a video whose thumbnail fails, gets a fixed
 * icon chosen from the name or the path.
 */
package com.obmevik.emailavn.ui.compose;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.emailonline.officemail.amoemail.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppContextHolder;
import unnamed.FileUtils;
import unnamed.ImageLoader;
import unnamed.AttachmentPathStore;
import unnamed.StringHelper;

public final class AttachFilesAdapter extends RecyclerView.Adapter {
    /**
     * The compose screens replace this list as a whole and then call notifyDataSetChanged; a null
     * list shows no rows.
     */
    public ArrayList<EmailAttachmentFile> attachments;
    public ComposeMailActivity activity;
    /**
     * Last place the bind step looks for a local copy, keyed by FileUtils.getFileName; it must be
     * set before any row reaches that lookup.
     */
    public AttachmentPathStore fileStorage;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attach_file, parent, false);
        return new AttachFilesAdapter$MyViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttachFilesAdapter$MyViewHolder h = (AttachFilesAdapter$MyViewHolder) holder;
        // Stored on the holder and overwritten on every rebind, because RecyclerView reuses
        // holders across positions.
        h.position = position;
        EmailAttachmentFile f = this.attachments.get(position);
        if (TextUtils.isEmpty(f.getName())) {
            h.tvFileName.setVisibility(View.GONE);
        } else {
            h.tvFileName.setVisibility(View.VISIBLE);
            h.tvFileName.setText(f.getName());
        }

        String path = f.getPathDownloaded();
        // With no name and no existing recorded file there is nothing to search for, so the path
        // is cleared. With an existing recorded file the path is kept as it is, whether or not
        // there is a name.
        if (TextUtils.isEmpty(f.getName()) && (TextUtils.isEmpty(path) || !new File(path).exists())) {
            path = "";
        } else if (TextUtils.isEmpty(f.getPathDownloaded()) || !new File(f.getPathDownloaded()).exists()) {
            // Each place is tried only when the one before it does not exist on disk, and the same
            // file name from FileUtils.getFileName is used in all three.
            String root = FileUtils.getDownloadDir();
            path = FileUtils.joinPath(root, FileUtils.getFileName(f));
            if (!new File(path).exists()) {
                String downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                path = FileUtils.joinPath(downloadFolder, FileUtils.getFileName(f));
                if (!new File(path).exists()) {
                    path = fileStorage.getPath(FileUtils.getFileName(f));
                    if (StringHelper.isEmpty(path) || !new File(path).exists()) {
                        path = "";
                    }
                }
            }
        }
        // Saves the resolved path, or an empty string, on the attachment itself, so the next bind
        // of this item starts from it.
        f.setPathDownloaded(path);
        if (!TextUtils.isEmpty(f.getPathDownloaded())) {
            if (FileUtils.isImage(f.getPathDownloaded())) {
                ImageLoader.load(AppContextHolder.instance.context, f.getPathDownloaded(), h.imvThumbnail);
                h.tvFileSize.setText(FileUtils.formatSize(f.getSize()));
                return;
            } else if (FileUtils.isVideo(f.getPathDownloaded())) {//Neu la video
                // A null thumbnail falls through to the icon choice below instead of returning.
                Bitmap ThumbImage = ThumbnailUtils.createVideoThumbnail(f.getPathDownloaded(), MediaStore.Images.Thumbnails.MINI_KIND);
                if (ThumbImage != null) {
                    h.imvThumbnail.setImageBitmap(ThumbImage);
                    h.tvFileSize.setText(FileUtils.formatSize(f.getSize()));
                    return;
                }
            }
        }
        // Uses the attachment's own path field only when no downloaded path is recorded.
        String filePath = f.getPathDownloaded() == null ? f.path : f.getPathDownloaded();
        // The checks run in order and the first match wins, so a name ending in apk beats a path
        // ending in html. Spreadsheet endings are matched on the name only, while doc and docx are
        // tried on the name and then on the path.
        if (StringHelper.isEmpty(f.getName()) && StringHelper.isEmpty(filePath)) {
            h.imvThumbnail.setImageResource(2131231199);
        } else if (FileUtils.isImage(f.getName()) || FileUtils.isImage(filePath)) {
            h.imvThumbnail.setImageResource(2131231201);
        } else if ((f.getName() != null && f.getName().endsWith("apk")) || (!TextUtils.isEmpty(filePath) && filePath.endsWith("apk"))) {
            h.imvThumbnail.setImageResource(2131231198);
        } else if ((f.getName() != null && f.getName().endsWith("html")) || (!TextUtils.isEmpty(filePath) && filePath.endsWith("html"))) {
            h.imvThumbnail.setImageResource(2131231200);
        } else if (FileUtils.isVideo(f.getName()) || FileUtils.isVideo(filePath)) {
            h.imvThumbnail.setImageResource(2131231202);
        } else if (f.getName() != null && (f.getName().endsWith("xls")
                || f.getName().endsWith("xlsx"))) {
            h.imvThumbnail.setImageResource(2131231269);
        } else if (f.getName() != null && (f.getName().endsWith("doc")
                || f.getName().endsWith("docx"))) {
            h.imvThumbnail.setImageResource(2131231405);
        } else if (!TextUtils.isEmpty(filePath)
                && (filePath.endsWith("doc") || filePath.endsWith("docx"))) {
            h.imvThumbnail.setImageResource(2131231405);
        } else {
            h.imvThumbnail.setImageResource(2131231199);
        }
        // Every route through the method, the early returns included, sets the size text.
        h.tvFileSize.setText(FileUtils.formatSize(f.getSize()));
    }

    @Override
    public final int getItemCount() {
        return attachments != null ? attachments.size() : 0;
    }
}
