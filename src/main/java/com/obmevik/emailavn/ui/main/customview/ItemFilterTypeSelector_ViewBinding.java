/*
 * ButterKnife binding that looks up the icon, title and container views of ItemFilterTypeSelector.
 * All three are required, and unbind clears them.
 */
package com.obmevik.emailavn.ui.main.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ViewFinder;

public class ItemFilterTypeSelector_ViewBinding implements Unbinder {
    public ItemFilterTypeSelector target;

    public ItemFilterTypeSelector_ViewBinding(ItemFilterTypeSelector target, View source) {
        this.target = target;
        target.imgIcon = (ImageView)ViewFinder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvTitle = (TextView)ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvTitle'", R.id.tv_title), R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The container must be a ConstraintLayout, since setSelected changes its background.
        target.itemContainer = (ConstraintLayout)ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'itemContainer'", R.id.item_container), R.id.item_container, "field 'itemContainer'", ConstraintLayout.class);
    }

    @Override
    public final void unbind() {
        ItemFilterTypeSelector target = this.target;
        // A second unbind throws because the target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgIcon = null;
            target.tvTitle = null;
            target.itemContainer = null;
        }
    }
}
