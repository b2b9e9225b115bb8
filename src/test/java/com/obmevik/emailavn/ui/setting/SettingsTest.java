package com.obmevik.emailavn.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.support.baselib.sh;
import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.ui.account.AccountDetailActivity;
import com.obmevik.emailavn.ui.compose.ComposeMailActivity;
import com.obmevik.emailavn.ui.dialog.changelanguage.ChangeLanguageDialogFragment;
import com.obmevik.emailavn.ui.setting.notificationsetting.NotificationActivity;
import com.obmevik.emailavn.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.DebouncedClickListener;
import unnamed.EmailNotifier;

/** The settings screen's rows and what each of them does, for a signed-in account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    private static final String ME = "dana@example.test";

    private Application app;
    private Account account;

    @Before
    public void setUp() {
        sh.mInstance = null;
        app = RuntimeEnvironment.getApplication();
        // Taps are debounced through one flag for the process, set again by a message on the main
        // looper: a test that ended before that message ran must not swallow this test's taps.
        DebouncedClickListener.clickEnabled = true;
        account = new Account();
        account.setAccountEmail(ME);
        account.setFullName("Dana Doe");
        account.setAccountType(3);
        Utils.saveCurrentAccountEmail(ME);
        Utils.saveCurrentAccount(account);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(Activity screen, int row) {
        tap(screen.findViewById(row));
        return shadowOf(app).getNextStartedActivity();
    }

    private static boolean switchOf(Activity screen, int row) {
        return ((CompoundButton) screen.findViewById(row).findViewById(R.id.switcher)).isChecked();
    }

    @Test
    public void eachRowOpensItsScreenOrHandsOnToTheSystem() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        Intent detail = click(settings, R.id.item_account);
        assertEquals(AccountDetailActivity.class.getName(), detail.getComponent().getClassName());
        AccountDetailActivity account = Robolectric.buildActivity(AccountDetailActivity.class, detail).setup().get();
        assertEquals("Dana Doe", ((TextView) account.findViewById(R.id.tv_full_name)).getText().toString());
        assertEquals(ME, ((TextView) account.findViewById(R.id.tv_email_address)).getText().toString());

        assertEquals(NotificationActivity.class.getName(), click(settings, R.id.item_notify_new_mail).getComponent().getClassName());
        assertEquals(ChangeSignatureActivity.class.getName(), click(settings, R.id.item_change_signature).getComponent().getClassName());
        assertNull(click(settings, R.id.item_change_language));
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("ChangeLanguageDialogFragment"));

        Intent feedback = click(settings, R.id.item_feedback);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:", feedback.getDataString());
        assertTrue(feedback.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(settings.getString(R.string.str_feedback)));

        Intent share = click(settings, R.id.item_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));

        Intent rate = click(settings, R.id.item_rate);
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());

        Intent grant = click(settings, R.id.btn_grant);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", grant.getAction());
        assertEquals(app.getPackageName(), grant.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void aLanguageChosenReLabelsTheScreens() throws Exception {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        assertEquals("Settings", settings.getSupportActionBar().getTitle().toString());
        click(settings, R.id.item_change_language);
        ChangeLanguageDialogFragment dialog = (ChangeLanguageDialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("ChangeLanguageDialogFragment");
        int french = dialog.adapter.languages.indexOf("Français");
        RecyclerView list = dialog.getDialog().findViewById(R.id.rcv_change_language);
        list.scrollToPosition(french);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.findViewHolderForAdapterPosition(french).itemView.findViewById(R.id.ll_item_change_language));
        tap(dialog.getDialog().findViewById(R.id.tv_ok));

        // Settings hands the change to the main screen, which rebuilds itself in the new language.
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals("ACTION_CHANGE_LANGUAGE", shadowOf(settings).getResultIntent().getAction());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Paramètres", again.getSupportActionBar().getTitle().toString());
        assertEquals("Changer de langue", ((TextView) again.findViewById(R.id.item_change_language).findViewById(R.id.tv_title)).getText().toString());
        writeScreen(again, "screen-settings-fr.png");
    }

    private static void writeScreen(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1080), Math.max(root.getHeight(), 1920), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void theToDoCardAsksForThePermissionOnlyWhileTheAppMayNotNotify() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        shadowOf(manager).setNotificationsEnabled(false);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.layout_todo).getVisibility());

        // Granted on the system screen, back on settings.
        shadowOf(manager).setNotificationsEnabled(true);
        controller.pause().resume();
        assertEquals(View.GONE, controller.get().findViewById(R.id.layout_todo).getVisibility());
    }

    @Test
    public void turningNewMailNotificationsOffKeepsANewMailFromNotifying() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        assertTrue(switchOf(settings.get(), R.id.item_notify_new_mail));
        NotificationActivity notification = Robolectric.buildActivity(NotificationActivity.class,
                click(settings.get(), R.id.item_notify_new_mail)).setup().get();

        tap(notification.findViewById(R.id.btn_enable_notification));
        settings.pause().resume();
        assertFalse(switchOf(settings.get(), R.id.item_notify_new_mail));
        Email mail = new Email("new-1");
        mail.subject = "Lunch?";
        mail.fromAddress = "bob@example.test";
        EmailNotifier.showNewEmails(app, account, List.of(mail));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        tap(notification.findViewById(R.id.btn_enable_notification));
        EmailNotifier.showNewEmails(app, account, List.of(mail));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void theDoNotDisturbSummaryFollowsItsRow() {
        NotificationActivity notification = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        TextView summary = notification.findViewById(R.id.tvTime);
        assertEquals(View.VISIBLE, summary.getVisibility());

        // On: the from/to window shows instead of the summary reading off.
        tap(notification.findViewById(R.id.lnl_Time));
        assertEquals(View.VISIBLE, notification.findViewById(R.id.lnl_Time_disturb).getVisibility());
        assertEquals(View.GONE, summary.getVisibility());

        tap(notification.findViewById(R.id.lnl_Time));
        assertEquals(View.VISIBLE, summary.getVisibility());
        assertEquals(notification.getString(R.string.str_noti_off), summary.getText().toString());
    }

    @Test
    public void aSignatureSetInSettingsEndsTheNextComposedMail() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ChangeSignatureActivity signature = Robolectric.buildActivity(ChangeSignatureActivity.class,
                click(settings, R.id.item_change_signature)).setup().get();
        assertEquals(ME, ((TextView) signature.findViewById(R.id.tv_email)).getText().toString());
        ((EditText) signature.findViewById(R.id.edt_edit_signature)).setText("Best, Dana");
        tap(signature.findViewById(R.id.tv_accept));
        assertTrue(signature.isFinishing());

        ComposeMailActivity compose = Robolectric.buildActivity(ComposeMailActivity.class,
                new Intent(app, ComposeMailActivity.class).setAction("ACTION_OPEN_APP")).setup().get();
        compose.edtComposeMail.setText("See you at noon");
        compose.buildBodies();
        assertTrue(compose.bodyHtml, compose.bodyHtml.contains("See you at noon"));
        assertTrue(compose.bodyHtml, compose.bodyHtml.trim().endsWith("Best, Dana</p>"));
    }
}
