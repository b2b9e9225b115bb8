/*
 * Displays one recipient as a token made of a text label, an avatar and a delete icon that turns
 * red while the token is selected. setText fills the label from the contact's display info and
 * asks AvatarBinder to draw the avatar from that text and the email. updateViews gives the label
 * one NonBreakingTransformationMethod shared by every token.
 */
package com.obmevik.emailavn.ui.compose.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmevik.emailavn.data.entity.Contact;
import com.emailonline.officemail.amoemail.R;

import unnamed.Logger;
import unnamed.AvatarBinder;
import com.obmevik.emailavn.ui.customview.BaseCustomView;
import unnamed.NonBreakingTransformationMethod;
import unnamed.ViewCallback;

public class ItemTokenView extends BaseCustomView {

    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.imv_avatar)
    ImageView imvAvatar;

    /**
     * Stored by setOnLogoLoadedListener; nothing in this class invokes it directly.
     */
    public Runnable logoLoadedListener;

    public ItemTokenView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_token_view;
    }

    public String getText() {
        return tvEmail.getText().toString();
    }

    public void setOnLogoLoadedListener(Runnable l) {
        this.logoLoadedListener = l;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        Logger.log(new Object[]{"ItemTokenView", "setSelected: ", selected});

        // Deselecting clears the filter, which restores the icon's own colours.
        if (selected) {
            imgDelete.setColorFilter(getResources().getColor(R.color.red));
        } else {
            imgDelete.setColorFilter(null);
        }
    }

    public void setText(Contact contact) {
        String contactName = contact.getDisplayInfo();
        tvEmail.setText(contactName);

        // The avatar is built from the same string shown in the label, paired with the raw email
        // address.
        AvatarBinder.bind(imvAvatar, contactName, contact.email, new ViewCallback(this, 1));
    }

    @Override
    public final void updateViews() {
        // Shared transformation instance, created on first use
        if (NonBreakingTransformationMethod.instance == null) {
            NonBreakingTransformationMethod.instance = new NonBreakingTransformationMethod();
        }
        tvEmail.setTransformationMethod(NonBreakingTransformationMethod.instance);
    }
}
