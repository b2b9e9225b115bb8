/*
 * Assigns IndicatorIntroView's five dot fields from its inflated layout and nulls them on unbind.
 */
package com.obmevik.emailavn.ui.intro.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class IndicatorIntroView_ViewBinding implements Unbinder {
    private IndicatorIntroView target;

    public IndicatorIntroView_ViewBinding(IndicatorIntroView target, View source) {
        this.target = target;

        // findRequiredView throws if an id is absent, so the layout must contain item_1 to item_5
        // for initItems to get non-null dots.
        target.item1 = Utils.findRequiredView(source, R.id.item_1, "field 'item1'");
        target.item2 = Utils.findRequiredView(source, R.id.item_2, "field 'item2'");
        target.item3 = Utils.findRequiredView(source, R.id.item_3, "field 'item3'");
        target.item4 = Utils.findRequiredView(source, R.id.item_4, "field 'item4'");
        target.item5 = Utils.findRequiredView(source, R.id.item_5, "field 'item5'");
    }

    @Override
    public void unbind() {
        IndicatorIntroView target = this.target;
        // Clearing target right after this check makes any later unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item1 = null;
        target.item2 = null;
        target.item3 = null;
        target.item4 = null;
        target.item5 = null;
    }
}
