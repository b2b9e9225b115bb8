package com.obmevik.emailavn.ui.other;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.obmevik.emailavn.common.ActionEvent;
import com.obmevik.emailavn.data.entity.Email;

import java.util.Collections;

import unnamed.ActionWithMailHelper;
import unnamed.ItemConsumer;

/**
 * A new-mail notification's action button without a screen: takes the notification away and acts
 * on its mail (EXTRA_KEY_ACTION_EVENT: READ here, SPAM in the subclass) as the mail list does,
 * with no confirmation, then closes.
 */
public class NotificationActionReadActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Email email = getIntent().getParcelableExtra("BUNDLE_KEY_EMAIL");
        ActionEvent actionEvent = (ActionEvent) getIntent().getSerializableExtra("EXTRA_KEY_ACTION_EVENT");
        NotificationManagerCompat.from(this).cancel(getIntent().getIntExtra("EXTRA_KEY_NOTIFICATION_ID", 0));
        if (email == null || actionEvent == null) {
            finish();
            return;
        }
        ActionWithMailHelper.doAction(this, getSupportFragmentManager(), getWindow().getDecorView(), actionEvent,
                Collections.singletonList(email), true, new ItemConsumer() {
                    @Override
                    public void onActionPerformed() {
                        finish();
                    }
                });
    }
}
