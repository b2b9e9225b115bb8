/*
 * Hosts the unlock screen: it shows UnlockByPasswordFragment under an authentication title, and
 * unlockAndFinish clears the unlock flag and closes with a fade. Back never finishes it, so
 * leaving the lock takes the right password or the reset flow.
 */
package com.obmevik.emailavn.ui.lock.unlock;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.common.app.utils.AvatarLoader;

import com.obmevik.emailavn.common.BaseApplication;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.emailonline.officemail.amoemail.R;

public class UnlockAppActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_app);
        ButterKnife.bind(this);
        setupToolbar();
        replaceFragment(R.id.fl_fragment_container, new UnlockByPasswordFragment());
    }

    private void setupToolbar() {
        setSupportActionBar(toolBar);
        setActionBarTitle(R.string.title_authentication);
        toolBar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void setActionBarTitle(int title) {
        getSupportActionBar().setTitle(title);
    }


    public void unlockAndFinish() {
        AvatarLoader.hideKeyboard(this);
        BaseApplication.setIsNeededToShowUnlockScreen(this, false);
        finish();
        // Called after finish so the fade applies to this activity's exit.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Counts every fragment the manager holds. With more than one, back pops the top;
        // otherwise the whole task goes to the background and this screen stays under it.
        int count = fragmentManager.getFragments().size();
        if (count > 1) {
            fragmentManager.popBackStack();
        } else {
            moveTaskToBack(true);
        }
    }

    /**
     * Empty override: the base hook does nothing while this activity is the one shown.
     */
    @Override
    public void onUnlockRequired() {
    }
}
