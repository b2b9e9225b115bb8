package com.obmevik.emailavn.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.ui.dialog.changelanguage.ChangeLanguageDialogFragment;
import com.obmevik.emailavn.ui.setting.customview.ItemSetting;
import com.obmevik.emailavn.ui.setting.notificationsetting.NotificationActivity;
import com.obmevik.emailavn.utils.EmailUtils;
import com.emailonline.officemail.amoemail.R;

import unnamed.ActivityHolder;
import unnamed.BackPressCallback;
import unnamed.ClickAction;
import unnamed.ClickDispatcher3;
import unnamed.FeedbackMail;
import unnamed.ResumeTracking;
import unnamed.NotificationStatus;

/**
 * The settings hub: the account, new-mail notifications, signature, language, feedback, share and
 * rate rows, and a card asking for the notification permission while the app may not notify.
 */
public final class SettingActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.item_notify_new_mail)
    ItemSetting itemNotifyNewMail;
    @BindView(R.id.layout_todo)
    View layoutTodo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle(R.string.str_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener(new ClickDispatcher3(this, 6));
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));
        findViewById(R.id.item_account).setOnClickListener(new ClickAction(this, 6));
        itemNotifyNewMail.setOnClickListener(v -> startActivity(new Intent(this, NotificationActivity.class)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both follow changes made on the screens this one opens.
        itemNotifyNewMail.setChecked(EmailUtils.isNewMailNotifyEnabled());
        boolean allowed = new NotificationStatus(this).notificationManager.areNotificationsEnabled();
        layoutTodo.setVisibility(allowed ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.item_feedback) {
            FeedbackMail.sendFeedbackMail(this);
        } else if (id == R.id.item_share) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, getString(R.string.str_share_text, getPackageName()));
            ResumeTracking.startActivityTracked(this, Intent.createChooser(share, getString(R.string.str_share)));
        } else if (id == R.id.item_rate) {
            ResumeTracking.startActivityTracked(this, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())));
        } else if (id == R.id.item_change_language) {
            ChangeLanguageDialogFragment dialog = new ChangeLanguageDialogFragment();
            // The dialog finishes this screen with the language result through activityHolder.
            dialog.activityHolder = new ActivityHolder(this);
            dialog.show(getSupportFragmentManager(), "ChangeLanguageDialogFragment");
        } else if (id == R.id.item_change_signature) {
            startActivity(new Intent(this, ChangeSignatureActivity.class));
        } else if (id == R.id.btn_grant) {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            ResumeTracking.startActivityTracked(this, intent);
        }
    }
}
