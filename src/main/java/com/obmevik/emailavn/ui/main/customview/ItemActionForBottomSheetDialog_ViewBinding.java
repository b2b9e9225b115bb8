/*
 * ButterKnife binding that looks up the icon and label views of ItemActionForBottomSheetDialog and
 * clears them on unbind.
 */
package com.obmevik.emailavn.ui.main.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ViewFinder;

public class ItemActionForBottomSheetDialog_ViewBinding implements Unbinder {
    public ItemActionForBottomSheetDialog target;

    public ItemActionForBottomSheetDialog_ViewBinding(ItemActionForBottomSheetDialog target, View source) {
        this.target = target;
        target.imgActionIcon = (ImageView)ViewFinder.findRequiredViewAsType(source, R.id.img_action_icon, "field 'imgActionIcon'", ImageView.class);
        // Same outcome as the icon lookup: a required view, cast to TextView.
        target.tvActionText = (TextView)ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvActionText'", R.id.tv_action_text), R.id.tv_action_text, "field 'tvActionText'", TextView.class);
    }

    @Override
    public final void unbind() {
        ItemActionForBottomSheetDialog target = this.target;
        // A null target means unbind already ran; a second call throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgActionIcon = null;
            target.tvActionText = null;
        }
    }
}
