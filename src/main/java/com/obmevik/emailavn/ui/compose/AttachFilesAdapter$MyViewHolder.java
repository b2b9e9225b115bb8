package com.obmevik.emailavn.ui.compose;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.emailonline.officemail.amoemail.R;

/** One attachment row of the compose screen; its delete button takes the attachment off the mail. */
public final class AttachFilesAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public final AttachFilesAdapter adapter;
    public ImageView imvThumbnail;
    public TextView tvFileName;
    public TextView tvFileSize;
    public int position;

    public AttachFilesAdapter$MyViewHolder(AttachFilesAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.btn_delete && position < adapter.attachments.size()) {
            adapter.attachments.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}
