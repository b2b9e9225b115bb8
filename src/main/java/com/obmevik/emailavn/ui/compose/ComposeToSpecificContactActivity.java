/*
 * Opens the compose screen with the Contact passed under EXTRA_CONTACT_TO_COMPOSE_MAIL already in
 * To, once the base setup has run, and puts the cursor in the body.
 */
package com.obmevik.emailavn.ui.compose;

import com.obmevik.emailavn.data.entity.Contact;

public class ComposeToSpecificContactActivity extends ComposeMailActivity {

    @Override
    public final void initData() {
        super.initData();
        Contact recipient = (Contact) getIntent().getSerializableExtra("EXTRA_CONTACT_TO_COMPOSE_MAIL");
        this.itemTo.addContact(recipient);
        this.edtComposeMail.requestFocus();
    }
}
