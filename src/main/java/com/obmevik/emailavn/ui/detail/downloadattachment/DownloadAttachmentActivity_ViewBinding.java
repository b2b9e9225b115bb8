/*
 * Binds DownloadAttachmentActivity's views and strings by id, matching its BindView and BindString
 * fields, and wires the action button's clicks. The constructor fills every bound field, and
 * unbind clears them and detaches the click listener; unbind may run only once.
 */
package com.obmevik.emailavn.ui.detail.downloadattachment;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.NativeContainerWithPlaceholder;
import com.emailonline.officemail.amoemail.R;

import unnamed.ButtonClickListener;
import unnamed.ViewFinder;

public final class DownloadAttachmentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as already released.
     */
    public DownloadAttachmentActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    public View btnActionView;

    /**
     * findRequiredView fails with the quoted field description when an id is missing from the
     * layout, and castView checks the view's type. Both strings are read from the view's resources
     * at bind time.
     */
    public DownloadAttachmentActivity_ViewBinding(final DownloadAttachmentActivity target, View view) {
        this.target = target;

        target.mToolbar = (Toolbar) ViewFinder.findRequiredViewAsType(view, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);

        target.imvThumbnail = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'imvThumbnail'", R.id.imv_thumbnail), R.id.imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
        target.tvFileName = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'tvFileName'", R.id.tv_name), R.id.tv_name, "field 'tvFileName'", TextView.class);

        target.tvPercent = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'tvPercent'", R.id.tv_percent), R.id.tv_percent, "field 'tvPercent'", TextView.class);

        target.prgDownload = (ProgressBar) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'prgDownload'", R.id.progress_download), R.id.progress_download, "field 'prgDownload'", ProgressBar.class);

        View btnAction = ViewFinder.findRequiredView(view, "field 'btnAction' and method 'onClick'", R.id.btn_action);

        target.btnAction = (Button) ViewFinder.castView(btnAction, R.id.btn_action, "field 'btnAction'", Button.class);
        this.btnActionView = btnAction;
        // A ButtonClickListener built with the target and 1 receives the button's clicks.
        btnAction.setOnClickListener(new ButtonClickListener(target, 1));

        target.nativeDownload = (NativeContainerWithPlaceholder) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'nativeDownload'", R.id.native_download), R.id.native_download, "field 'nativeDownload'", NativeContainerWithPlaceholder.class);

        Resources res = view.getContext().getResources();
        target.moveFileError1 = res.getString(R.string.str_error_save_file_to_new_folder);
        target.moveFileSuccess1 = res.getString(R.string.msg_save_file_to_new_folder_success);
    }

    /**
     * A second call throws IllegalStateException. Afterwards the activity's view fields are null,
     * so its view getters throw.
     */
    @Override
    public final void unbind() {
        DownloadAttachmentActivity target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.mToolbar = null;
        target2.imvThumbnail = null;
        target2.tvFileName = null;
        target2.tvPercent = null;
        target2.prgDownload = null;
        target2.btnAction = null;
        target2.nativeDownload = null;
        btnActionView.setOnClickListener(null);
        btnActionView = null;
    }
}
