/*
 * Wires DetailContactActivity to its layout: the constructor looks up each bound view in source by
 * id and stores it in the activity's field. It also keeps the two clickable views so unbind can
 * later detach their listeners. unbind must run at most once, after the constructor; it clears the
 * activity's fields and these references.
 */
package com.obmevik.emailavn.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ClickDispatcher1;
import unnamed.ViewFinder;

public class DetailContactActivity_ViewBinding implements Unbinder {
    public DetailContactActivity target;

    public View addressMailView;
    public View searchButtonView;

    public DetailContactActivity_ViewBinding(final DetailContactActivity target, View source) {
        this.target = target;

        View view;
        target.tvDisplayName = ViewFinder.findViewAsType(source, R.id.tv_display_name, "field 'tvDisplayName'", TextView.class);
        view = ViewFinder.findView(source, "field 'tvAddressMail' and method 'onViewClicked'", R.id.tv_address_mail);
        target.tvAddressMail = ViewFinder.castView(view, R.id.tv_address_mail, "field 'tvAddressMail'", TextView.class);
        addressMailView = view;
        // The address view gets a listener built with the target and the number 1, and the search
        // button below gets 2, so the two listeners differ only by that number.
        view.setOnClickListener(new ClickDispatcher1(target, 1));
        target.imvThumbnail = ViewFinder.castView(ViewFinder.findView(source, "field 'imvThumbnail'", R.id.imv_thumbnail), R.id.imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
        target.toolBar = ViewFinder.castView(ViewFinder.findView(source, "field 'toolBar'", R.id.tool_bar), R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        view = ViewFinder.findView(source, "method 'onViewClicked'", R.id.btn_search);
        searchButtonView = view;
        view.setOnClickListener(new ClickDispatcher1(target, 2));
    }

    @Override
    public void unbind() {
        DetailContactActivity target = this.target;
        // A second call finds target already null and throws, so unbinding twice fails loudly
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDisplayName = null;
        target.tvAddressMail = null;
        target.imvThumbnail = null;
        target.toolBar = null;

        addressMailView.setOnClickListener(null);
        addressMailView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
