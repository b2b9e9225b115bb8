/*
 * Lists the attachments of a received email in a RecyclerView and picks each row's layout by
 * whether the attachment is an image already on the device. getDownloadedPath looks for the
 * attachment's file in up to three places and returns the first one that exists, or an empty
 * string. Both getItemViewType and onBindViewHolder call it, so the chosen layout and the hidden
 * file name always agree. onBindViewHolder then shows the loaded image, a video frame, or a fixed
 * icon chosen from the file name.
 */
package com.obmevik.emailavn.ui.detail.downloadattachment;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.ui.detail.DetailMailItemFragment;
import com.emailonline.officemail.amoemail.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileUtils;
import unnamed.ImageLoader;
import unnamed.AttachmentPathStore;
import unnamed.StringHelper;

public final class AttachFilesReceiveAdapter extends RecyclerView.Adapter {
    public ArrayList files;
    public DetailMailItemFragment fragment;
    public AttachmentPathStore fileDirectory;
    public int typeName;
    public int typeThumbnail;
    public Context context;

    /**
     * Checks the locations in a fixed order: the app download directory, then the public Downloads
     * directory, then the path fileDirectory has recorded for the file name. The first file that
     * exists wins, so a copy in the download directory shadows one in public Downloads. An empty
     * string means nothing was found, and callers test for that with isEmpty. For example, a file
     * missing from both directories but recorded in fileDirectory at an existing path returns that
     * recorded path.
     */
    public final String getDownloadedPath(EmailAttachmentFile emailAttachmentFile) {
        // Primary download directory
        String path1 = FileUtils.joinPath(FileUtils.getDownloadDir(), FileUtils.getFileName(emailAttachmentFile));
        if (new File(path1).exists()) return path1;

        // Fallback: public downloads directory
        String path2 = FileUtils.joinPath(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
            FileUtils.getFileName(emailAttachmentFile));
        if (new File(path2).exists()) return path2;

        // Fallback: path known to fileDirectory
        String path3 = this.fileDirectory.getPath(FileUtils.getFileName(emailAttachmentFile));
        // The recorded path may be empty or point to a file that has since been removed, so both
        // cases are checked before it is returned.
        if (!StringHelper.isEmpty(path3) && new File(path3).exists()) return path3;

        return "";
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.files;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final int getItemViewType(int i) {
        if (FileUtils.isImage(((EmailAttachmentFile) this.files.get(i)).getName())) {
            if (!TextUtils.isEmpty(getDownloadedPath((EmailAttachmentFile) this.files.get(i)))) {
                return this.typeThumbnail;
            }
        }
        return this.typeName;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String name;
        AttachFilesReceiveAdapter$MyViewHolder attachFilesReceiveAdapter$MyViewHolder = (AttachFilesReceiveAdapter$MyViewHolder) viewHolder;
        EmailAttachmentFile emailAttachmentFile = (EmailAttachmentFile) this.files.get(i);
        AttachFilesReceiveAdapter attachFilesReceiveAdapter = attachFilesReceiveAdapter$MyViewHolder.adapter;
        // The holder keeps the attachment it currently shows, so its handlers act on this row.
        attachFilesReceiveAdapter$MyViewHolder.attachment = emailAttachmentFile;
        if (TextUtils.isEmpty(emailAttachmentFile.getName())) {
            attachFilesReceiveAdapter$MyViewHolder.tvFileName.setVisibility(View.GONE);
        } else {
            // Matches getItemViewType: a downloaded image row shows its picture and hides the
            // name, and every other row shows the name.
            if (FileUtils.isImage(emailAttachmentFile.getName()) && !TextUtils.isEmpty(attachFilesReceiveAdapter.getDownloadedPath(emailAttachmentFile))) {
                attachFilesReceiveAdapter$MyViewHolder.tvFileName.setVisibility(View.GONE);
            } else {
                attachFilesReceiveAdapter$MyViewHolder.tvFileName.setVisibility(View.VISIBLE);
            }
            attachFilesReceiveAdapter$MyViewHolder.tvFileName.setText(emailAttachmentFile.getName());
        }
        attachFilesReceiveAdapter$MyViewHolder.tvFileSize.setText(FileUtils.formatSize(emailAttachmentFile.getSize()));
        // Writes the probed path, or an empty string, onto the attachment object held in files, so
        // the value reflects the file system as of this bind.
        emailAttachmentFile.setPathDownloaded(attachFilesReceiveAdapter.getDownloadedPath(emailAttachmentFile));

        if (TextUtils.isEmpty(emailAttachmentFile.getPathDownloaded())) {
            name = emailAttachmentFile.getName();
        } else {
            // A downloaded image or video gets a real preview and returns early, which skips the
            // fallback icon below.
            if (FileUtils.isImage(emailAttachmentFile.getPathDownloaded())) {
                ImageLoader.load(attachFilesReceiveAdapter.context, emailAttachmentFile.getPathDownloaded(), attachFilesReceiveAdapter$MyViewHolder.imvThumbnail);
                return;
            }
            if (FileUtils.isVideo(emailAttachmentFile.getPathDownloaded())) {
                attachFilesReceiveAdapter$MyViewHolder.imvThumbnail.setImageBitmap(ThumbnailUtils.createVideoThumbnail(emailAttachmentFile.getPathDownloaded(), 3));
                return;
            }
            name = emailAttachmentFile.getName();
        }

        // Fallback icon chosen from the attachment name, tested in order, where the first match
        // wins. The suffix tests have no dot, so any name ending in those letters matches. For
        // example, "notes.docx" fails the image, apk, html, video and xls/xlsx tests and stops at
        // the doc/docx branch. A downloaded file that is neither image nor video also lands here.
        if (StringHelper.isEmpty(name)) {
            attachFilesReceiveAdapter$MyViewHolder.imvThumbnail.setImageResource(2131231199);
        } else if (FileUtils.isImage(name)) {
            attachFilesReceiveAdapter$MyViewHolder.imvThumbnail.setImageResource(2131231201);
        } else if (name.endsWith("apk")) {
            attachFilesReceiveAdapter$MyViewHolder.imvThumbnail.setImageResource(2131231198);
        } else if (name.endsWith("html")) {
            attachFilesReceiveAdapter$MyViewHolder.imvThumbnail.setImageResource(2131231200);
        } else if (FileUtils.isVideo(name)) {
            attachFilesReceiveAdapter$MyViewHolder.imvThumbnail.setImageResource(2131231202);
        } else if (name.endsWith("xls") || name.endsWith("xlsx")) {
            attachFilesReceiveAdapter$MyViewHolder.imvThumbnail.setImageResource(2131231269);
        } else if (name.endsWith("doc") || name.endsWith("docx")) {
            attachFilesReceiveAdapter$MyViewHolder.imvThumbnail.setImageResource(2131231405);
        } else {
            attachFilesReceiveAdapter$MyViewHolder.imvThumbnail.setImageResource(2131231199);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        if (i == this.typeName) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_attach_file_receive_name, viewGroup, false);
        } else {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_attach_file_receive, viewGroup, false);
        }
        return new AttachFilesReceiveAdapter$MyViewHolder(this, inflate);
    }

}
