/*
 * Binds an attachment row's thumbnail, name and size views into the holder's fields, and sends
 * clicks on both the card container and the delete button to the holder's single onClick. onClick
 * receives the clicked view, which is how the two buttons can be told apart. unbind reverses the
 * binding and works only once: it clears the fields and both listeners, and a second call throws.
 */
package com.obmevik.emailavn.ui.compose;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class AttachFilesAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private AttachFilesAdapter$MyViewHolder target;
    private View containerView;
    private View deleteView;

    /**
     * Each required lookup throws if its id is missing or has the wrong view type, so the row
     * layout must hold all five ids. The quoted strings only appear in that error message.
     */
    public AttachFilesAdapter$MyViewHolder_ViewBinding(final AttachFilesAdapter$MyViewHolder holder, View view) {
        this.target = holder;
        holder.imvThumbnail = (ImageView)Utils.findRequiredViewAsType(view, R.id.imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
        holder.tvFileName = (TextView)Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvFileName'", TextView.class);
        holder.tvFileSize = (TextView)Utils.findRequiredViewAsType(view, R.id.tv_size_file, "field 'tvFileSize'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(view, R.id.cv_container, "method 'onClick'");
        this.containerView = view2;
        // The debouncing wrapper ignores a click that comes too soon after another, so a quick
        // double tap runs onClick only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onClick(p0);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.btn_delete, "method 'onClick'");
        this.deleteView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AttachFilesAdapter$MyViewHolder holder = this.target;
        if (holder == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else makes a repeated unbind fail at the check above
        // instead of touching views that were already released.
        this.target = null;
        holder.imvThumbnail = null;
        holder.tvFileName = null;
        holder.tvFileSize = null;
        this.containerView.setOnClickListener(null);
        this.containerView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
    }
}
