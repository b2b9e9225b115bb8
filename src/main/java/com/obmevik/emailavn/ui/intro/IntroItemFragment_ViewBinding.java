/*
 * Fills IntroItemFragment's five view fields from the inflated hierarchy and clears them on
 * unbind; the fragment binds in onCreateView and unbinds in onDestroyView, so each binding serves
 * one view lifetime.
 */
package com.obmevik.emailavn.ui.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

public class IntroItemFragment_ViewBinding implements Unbinder {
    private IntroItemFragment target;

    public IntroItemFragment_ViewBinding(IntroItemFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the requested type.
        target.imgCenter = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'imgCenter'", ImageView.class);
        target.tvIntro1 = Utils.findRequiredViewAsType(source, R.id.tv_intro_1, "field 'tvIntro1'", TextView.class);
        target.tvIntro2 = Utils.findRequiredViewAsType(source, R.id.tv_intro_2, "field 'tvIntro2'", TextView.class);
        target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
        target.imgBlue = Utils.findRequiredViewAsType(source, R.id.img_blue, "field 'imgBlue'", ImageView.class);
    }

    @Override
    public void unbind() {
        IntroItemFragment target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCenter = null;
        target.tvIntro1 = null;
        target.tvIntro2 = null;
        target.imgBackground = null;
        target.imgBlue = null;
    }
}
