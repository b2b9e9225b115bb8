/*
 * Looks up the dialog's title text view and folder container in an inflated view and assigns them
 * to the fragment's fields, then clears them on unbind. ButterKnife.bind in the folder dialogs
 * reaches this class through its name.
 */
package com.obmevik.emailavn.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ViewFinder;

public class FolderSelectorDialogFragment_ViewBinding implements Unbinder {
    public FolderSelectorDialogFragment target;

    public FolderSelectorDialogFragment_ViewBinding(FolderSelectorDialogFragment folderSelectorDialogFragment, View view) {
        this.target = folderSelectorDialogFragment;
        folderSelectorDialogFragment.tvTitle = (TextView) ViewFinder.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        folderSelectorDialogFragment.linearLayout = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'linearLayout'", R.id.llAdd), R.id.llAdd, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        FolderSelectorDialogFragment folderSelectorDialogFragment = this.target;
        if (folderSelectorDialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        folderSelectorDialogFragment.tvTitle = null;
        folderSelectorDialogFragment.linearLayout = null;
    }
}
