/*
 * Opens a screen showing a mail list for one contact. It reads the contact's address from the
 * launching intent, points the shared search ViewModel at the current account's inbox folder, and
 * places a MailListFragment in the container.
 */
package com.obmevik.emailavn.ui.detail.search;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.obmevik.emailavn.ui.base.BaseActivity;
import com.emailonline.officemail.amoemail.R;

import unnamed.MailListFragment;
import unnamed.MailSearchViewModel;
import unnamed.MailUtils;

public class SearchMailOfContactActivity extends BaseActivity {
    public String contactEmail;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_mail_of_account);
        // Null when the intent carries no such extra.
        this.contactEmail = getIntent().getStringExtra("EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT");
        // The activity's default ViewModelProvider lookup, so the list fragment gets this same
        // instance.
        MailSearchViewModel mailSearchViewModel = new ViewModelProvider(this).get(MailSearchViewModel.class);
        // The folder name is set before the fragment is added, so the list finds the inbox folder
        // already in place when it first reads the ViewModel.
        mailSearchViewModel.folderApiName.setValue(MailUtils.getCurrentAccount().getFolderNameInbox());
        MailListFragment mailListFragment = new MailListFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.fl_fragment_container, mailListFragment, null);
        transaction.commit();
    }
}
