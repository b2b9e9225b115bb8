/*
 * Binds ChangeThemeActivity's toolbar, preview image and theme list by id, and attaches a click
 * listener to the save view. unbind clears these fields and the listener. It works once per
 * binding, since it nulls finder and throws when finder is already null.
 */
package com.obmevik.emailavn.ui.changetheme;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ButtonClickListener;
import unnamed.ViewFinder;

public final class ChangeThemeActivity_ViewBinding implements Unbinder {
    public ChangeThemeActivity finder;
    public View view;

    public ChangeThemeActivity_ViewBinding(ChangeThemeActivity changeThemeActivity, View view) {
        this.finder = changeThemeActivity;
        changeThemeActivity.toolBar = (Toolbar) ViewFinder.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        changeThemeActivity.imgPreview = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'imgPreview'", R.id.img_preview), R.id.img_preview, "field 'imgPreview'", ImageView.class);
        changeThemeActivity.recyclerView = (RecyclerView) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'recyclerView'", R.id.recycler_view), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The save view is kept in a field so unbind can detach its listener; its label names
        // onViewClicked.
        View saveView = ViewFinder.findRequiredView(view, "method 'onViewClicked'", R.id.tv_save);
        this.view = saveView;
        saveView.setOnClickListener(new ButtonClickListener(changeThemeActivity, 5));
    }

    @Override
    public final void unbind() {
        ChangeThemeActivity changeThemeActivity = this.finder;
        if (changeThemeActivity != null) {
            this.finder = null;
            changeThemeActivity.toolBar = null;
            changeThemeActivity.imgPreview = null;
            changeThemeActivity.recyclerView = null;
            // Detaching the listener lets the save view drop its link to the activity after
            // unbinding, and the null finder makes any repeat call fall through to the exception.
            this.view.setOnClickListener(null);
            this.view = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
