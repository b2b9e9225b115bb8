/*
 * Assigns ItemSetting's icon, title and switch fields from views looked up by id in a source view,
 * and clears them in unbind. No click listeners are attached, so unbind only nulls fields. A
 * second unbind throws IllegalStateException because target is cleared first.
 */
package com.obmevik.emailavn.ui.setting.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ViewFinder;

public class ItemSetting_ViewBinding implements Unbinder {
    public ItemSetting target;

    public ItemSetting_ViewBinding(ItemSetting target, View source) {
        this.target = target;

        // Each lookup passes the layout id, a description naming the field, and the class the view
        // is expected to have.
        target.imgIcon = ViewFinder.findRequiredViewAs(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvTitle'", R.id.tv_title), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.switcher = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'switcher'", R.id.switcher), R.id.switcher, "field 'switcher'", Switch.class);
    }

    @Override
    public final void unbind() {
        ItemSetting target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgIcon = null;
        target.tvTitle = null;
        target.switcher = null;
    }
}
