package com.obmevik.emailavn.ui.other;

import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.obmevik.emailavn.ui.compose.ReplyActivity;

/** The Reply button of a new-mail notification: the reply screen for its mail, the notification taken away. */
public class NotificationActionReplyActivity extends ReplyActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationManagerCompat.from(this).cancel(getIntent().getIntExtra("EXTRA_KEY_NOTIFICATION_ID", 0));
    }
}
