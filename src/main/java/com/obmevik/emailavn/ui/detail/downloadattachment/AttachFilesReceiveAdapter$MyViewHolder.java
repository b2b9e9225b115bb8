package com.obmevik.emailavn.ui.detail.downloadattachment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obmevik.emailavn.data.entity.EmailAttachmentFile;

/** One attachment of a shown mail; a tap opens the attachment's download screen. */
public final class AttachFilesReceiveAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public final AttachFilesReceiveAdapter adapter;
    public EmailAttachmentFile attachment;
    public ImageView imvThumbnail;
    public TextView tvFileName;
    public TextView tvFileSize;

    public AttachFilesReceiveAdapter$MyViewHolder(AttachFilesReceiveAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    public final void onClick(View view) {
        if (adapter.fragment == null || adapter.fragment.email == null || attachment == null) {
            return;
        }
        Intent intent = new Intent(adapter.context, DownloadAttachmentActivity.class);
        intent.putExtra("SELECTED_EMAIL", adapter.fragment.email);
        intent.putExtra("CURR_ATTACH_FILE", attachment);
        adapter.context.startActivity(intent);
    }
}
