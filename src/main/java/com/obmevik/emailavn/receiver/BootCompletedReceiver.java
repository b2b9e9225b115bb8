/*
 * Reacts to the boot broadcast by starting EmailService in the foreground, with a sync text in the
 * "key_content" extra. On Android 12 and above, for any other action, or when the current account
 * is non-empty, of a known type and linked, it starts nothing.
 */
package com.obmevik.emailavn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.service.EmailService;
import com.emailonline.officemail.amoemail.R;

import unnamed.AccountTypeCompanion;
import unnamed.AccountUtils;
import unnamed.MailUtils;
import unnamed.ProcessHelper;
import kotlin.text.StringsKt;

/**
 * On boot (below Android 12) starts {@link EmailService}, unless the current account is
 * already linked for push.
 */
public final class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Exits at once on API level 31 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return;
        // The action must start with ACTION_BOOT_COMPLETED, compared case-sensitively.
        if (intent == null || !StringsKt.startsWith(intent.getAction(), Intent.ACTION_BOOT_COMPLETED, false)) {
            return;
        }
        if (context != null) {
            Account account = MailUtils.getCurrentAccount();
            // A linked account gets its mail through push, so the service is not started.
            if (!AccountUtils.isNullOrEmpty(account)
                    && AccountTypeCompanion.fromType(account.getAccountType()) != null
                    && ProcessHelper.isLinked(context, account.getAccountEmail())) {
                return;
            }
        }

        Intent intent1 = new Intent(context, EmailService.class);
        // Falls back to an empty string when no context is available, so the extra is never null.
        String string = context != null ? context.getString(R.string.str_sync_data) : null;
        if (string == null) string = "";
        intent1.putExtra("key_content", string);
        if (context != null) {
            // The start is skipped without a context; a service started this way must call
            // startForeground promptly.
            context.startForegroundService(intent1);
        }
    }
}
