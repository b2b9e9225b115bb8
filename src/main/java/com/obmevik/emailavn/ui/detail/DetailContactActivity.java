/*
 * Shows one contact's name, address and avatar from two string extras, and opens either a compose
 * screen addressed to the contact or a search of that contact's mails. onCreate must fill
 * contactName and contactEmail before any click, because both click paths read those fields.
 */
package com.obmevik.emailavn.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.ui.compose.ComposeToSpecificContactActivity;
import com.obmevik.emailavn.ui.detail.search.SearchMailOfContactActivity;
import com.emailonline.officemail.amoemail.R;

import unnamed.AvatarBinder;

/**
 * Hiển thị thông tin liên lạc khác gồm ảnh, tên, địa chỉ mail...
 */
public class DetailContactActivity extends BaseActivity {
    @BindView(R.id.tv_display_name)
    TextView tvDisplayName;
    @BindView(R.id.tv_address_mail)
    TextView tvAddressMail;
    @BindView(R.id.imv_thumbnail)
    ImageView imvThumbnail;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    public String contactName;
    public String contactEmail;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_contact);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow just finishes, so the user returns to whatever screen launched
        // this one.
        toolBar.setNavigationOnClickListener(v -> finish());

        // Either extra may be absent, which leaves the field null; the text views then show
        // nothing, and the same nulls flow into the avatar and both outgoing intents.
        contactName = getIntent().getStringExtra("BUNDLE_KEY_CONTACT_NAME");
        contactEmail = getIntent().getStringExtra("BUNDLE_KEY_CONTACT_EMAIL");

        tvDisplayName.setText(contactName);
        tvAddressMail.setText(contactEmail);

       AvatarBinder.bind(imvThumbnail,contactName,contactEmail,null);
    }



    /**
     * One handler serves both views, told apart by id; contactEmail drives both, wrapped with the
     * name in a Contact for composing and passed bare as the search key.
     */
    @OnClick({R.id.tv_address_mail, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_mail:
                Intent intent = new Intent(this, ComposeToSpecificContactActivity.class);
                intent.putExtra("EXTRA_CONTACT_TO_COMPOSE_MAIL", new Contact( contactEmail, contactName));
                startActivity(intent);
                break;
            case R.id.btn_search:
                intent = new Intent(this, SearchMailOfContactActivity.class);
                intent.putExtra("EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT", contactEmail);
                startActivity(intent);
                break;
        }
    }


}
