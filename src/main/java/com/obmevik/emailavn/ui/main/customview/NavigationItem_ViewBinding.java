/*
 * Binds NavigationItem's icon and text views: the constructor looks each one up by id in the
 * source view and stores it in the target's fields, and unbind clears them again.
 */
package com.obmevik.emailavn.ui.main.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ViewFinder;

public class NavigationItem_ViewBinding implements Unbinder {
    public NavigationItem target;

    public NavigationItem_ViewBinding(NavigationItem target, View source) {
        this.target = target;
        // Both views are required, and the quoted strings name the field being bound.
        target.navIcon = ViewFinder.findRequiredViewAsType(source, R.id.nav_icon, "field 'navIcon'", ImageView.class);
        target.navText = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'navText'", R.id.nav_text), R.id.nav_text, "field 'navText'", TextView.class);
    }

    @Override
    public final void unbind() {
        NavigationItem localVar = this.target;
        if (localVar == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            localVar.navIcon = null;
            localVar.navText = null;
        }
    }
}
