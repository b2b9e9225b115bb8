package com.obmevik.emailavn.ui.detail.search;

import android.os.Bundle;

import androidx.fragment.app.a;

import com.obmevik.emailavn.ui.base.BaseActivity;
import com.emailonline.officemail.amoemail.R;

import unnamed.ClassReference;
import unnamed.ClassReferenceHelper;
import unnamed.BackgroundWorkHelper;
import unnamed.MailListFragment;
import unnamed.MailSearchViewModel;
import unnamed.MailUtils;
import unnamed.ModelCreationExtras;
import unnamed.ModelFactory;
import unnamed.ModelStore;
import unnamed.Preconditions;
import unnamed.SupportFragmentManager;

public class SearchMailOfContactActivity extends BaseActivity {
    public String contactEmail;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_mail_of_account);
        // Null when the extra is missing; nothing here checks it.
        this.contactEmail = getIntent().getStringExtra("EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT");
        ModelStore viewModelStore = getViewModelStore();
        ModelFactory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        ModelCreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Preconditions.checkParameterNotNull(viewModelStore, "store");
        Preconditions.checkParameterNotNull(defaultViewModelProviderFactory, "factory");
        Preconditions.checkParameterNotNull(defaultViewModelCreationExtras, "defaultCreationExtras");
        BackgroundWorkHelper backgroundWorkHelper = new BackgroundWorkHelper(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ClassReference modelClass = ClassReferenceHelper.classOf(MailSearchViewModel.class);
        String qualifiedName = modelClass.qualifiedName();
        // Local and anonymous classes have no qualified name, so no lookup key can be built for
        // them.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This is the same key the default ViewModelProvider lookup builds, so a default request
        // for MailSearchViewModel on this activity's store returns this same instance.
        MailSearchViewModel mailSearchViewModel = (MailSearchViewModel) backgroundWorkHelper.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        // Set before the list fragment is created, so the shared view model already holds the
        // current account's inbox folder.
        mailSearchViewModel.currentFolder.setValue(MailUtils.getCurrentAccount().getFolderNameInbox());
        MailListFragment mailListFragment = new MailListFragment();
        SupportFragmentManager supportFragmentManager = getSupportFragmentManager();
        Preconditions.checkExpressionNotNull(supportFragmentManager, "getSupportFragmentManager(...)");
        a transaction = new a(supportFragmentManager);
        transaction.i(R.id.fl_fragment_container, mailListFragment, null, 1);
        transaction.f();
    }
}
