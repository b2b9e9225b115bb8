/*
 * Binds a received-attachment row's thumbnail, name and size views into the holder, and sends
 * debounced clicks on the card container to the holder's onClick. unbind clears those fields and
 * the listener and may run only once; a second call throws IllegalStateException.
 */
package com.obmevik.emailavn.ui.detail.downloadattachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class AttachFilesReceiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private AttachFilesReceiveAdapter$MyViewHolder target;
    private View containerView;

    /**
     * A missing id or a wrong view type makes the lookup throw, so the layout must provide
     * imv_thumbnail, tv_name, tv_size_file and cv_container.
     */
    public AttachFilesReceiveAdapter$MyViewHolder_ViewBinding(final AttachFilesReceiveAdapter$MyViewHolder holder, View view) {
        this.target = holder;
        holder.imvThumbnail = (ImageView)Utils.findRequiredViewAsType(view, R.id.imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
        holder.tvFileName = (TextView)Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvFileName'", TextView.class);
        holder.tvFileSize = (TextView)Utils.findRequiredViewAsType(view, R.id.tv_size_file, "field 'tvFileSize'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(view, R.id.cv_container, "method 'onClick'");
        this.containerView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AttachFilesReceiveAdapter$MyViewHolder holder = this.target;
        if (holder == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        holder.imvThumbnail = null;
        holder.tvFileName = null;
        holder.tvFileSize = null;
        // The listener captures the holder, so removing it stops the container view from keeping
        // the holder reachable.
        this.containerView.setOnClickListener(null);
        this.containerView = null;
    }
}
