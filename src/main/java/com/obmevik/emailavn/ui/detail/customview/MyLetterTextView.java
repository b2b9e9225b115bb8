/*
 * A chip that shows a contact's display name beside a letter avatar. Tapping its top area inside
 * the mail detail container opens the contact detail screen with the name and email. initViews
 * inflates the layout and looks up the child views, so it must run before setText stores the
 * Account and fills the text and avatar.
 */
package com.obmevik.emailavn.ui.detail.customview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.ui.detail.DetailContactActivity;
import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;
import com.emailonline.officemail.amoemail.R;

import unnamed.AvatarBinder;
import unnamed.ImageLoader;
import unnamed.NonBreakingTransformationMethod;
import unnamed.StringHelper;

public class MyLetterTextView extends RelativeLayout implements android.view.View.OnClickListener {
    public View bottomMargin;
    public TextView contentText;
    public View rightMargin;
    public ImageView letterImage;
    public View rootView;
    /**
     * Width that MultiLetterMailsView reads when packing chips into rows.
     */
    public int size;
    public Account account;
    public LayoutInflater inflater;

    public MyLetterTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    /**
     * Inflates the chip layout into this view and caches its children; inflater must already be
     * set.
     */
    public final void initViews() {
        rootView = inflater.inflate(R.layout.letter_text_view, this, true);
        letterImage = rootView.findViewById(R.id.imv_letter);
        contentText = rootView.findViewById(R.id.tv_content);
        rootView.findViewById(R.id.lnl_top).setOnClickListener(this);
        TextView textView = contentText;

        // A single transformation instance is created lazily and shared by all chips.
        if (NonBreakingTransformationMethod.instance == null) {
            NonBreakingTransformationMethod.instance = new NonBreakingTransformationMethod();
        }

        textView.setTransformationMethod(NonBreakingTransformationMethod.instance);
        bottomMargin = rootView.findViewById(R.id.margin_bottom);
        rightMargin = rootView.findViewById(R.id.margin_right);
        ImageLoader.setViewVisibility(View.GONE, bottomMargin, rightMargin);
    }

    public int getSize() {
        return size;
    }

    public String getText() {
        return contentText.getText().toString();
    }

    /**
     * Does nothing unless the host context is DetailMailContainerActivity and setText has supplied
     * an account.
     */
    @Override
    public final void onClick(View view) {
        if (getContext() instanceof DetailMailContainerActivity && account != null) {
            DetailMailContainerActivity context = (DetailMailContainerActivity) getContext();
            String contactName = account.getDisplayInfo();
            // Falls back to the display info when the account has no email address.
            String contactEmail = account.getAccountEmail() == null ? account.getDisplayInfo() : account.getAccountEmail();
            Intent intent = new Intent(context, DetailContactActivity.class);
            intent.putExtra("BUNDLE_KEY_CONTACT_NAME", contactName);
            intent.putExtra("BUNDLE_KEY_CONTACT_EMAIL", contactEmail);
            context.startActivity(intent);
        }
    }

    /**
     * An empty display name hides the avatar image instead of binding it.
     */
    public void setText(Account account) {
        this.account = account;
        String contactName = account.getDisplayInfo();
        String contactEmail = account.getAccountEmail();
        contentText.setText(contactName);

        if (!StringHelper.isEmpty(contactName)) {
            AvatarBinder.bind(letterImage, contactName, contactEmail, null);
        } else {
            letterImage.setVisibility(GONE);
        }
    }

    /**
     * Unlike the attribute constructor, this one neither sets inflater nor inflates views;
     * MultiLetterMailsView.setData sets inflater and calls initViews before setText.
     */
    public MyLetterTextView(Context context) {
        super(context);
    }
}
