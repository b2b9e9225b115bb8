package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.app.NotificationCompat;

import com.obmevik.emailavn.common.ActionEvent;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;
import com.obmevik.emailavn.ui.other.NotificationActionReadActivity;
import com.obmevik.emailavn.ui.other.NotificationActionReplyActivity;
import com.obmevik.emailavn.ui.other.NotificationActionReportSpamActivity;
import com.obmevik.emailavn.utils.EmailUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * New-mail notifications: the settings gate (new-mail notifications on, outside the restricted
 * time window) and the notification itself, with its Reply, Read and Spam actions (moved here
 * from EmailAppUtils, whose other members belong to libraries).
 */
public final class EmailNotifier {
    private EmailNotifier() {
    }

    /**
     * Notifies the new mails of a sync unless new-mail notifications are off, or the restricted
     * window (KEY_RESTRICT_NOTIFICATION, from KEY_TIME_FROM to KEY_TIME_TO, minutes of the day) holds
     * the present time.
     */
    public static void showNewEmails(Context context, Account account, List<?> newEmails) {
        if (!EmailUtils.isNewMailNotifyEnabled()) {
            return;
        }
        if (AbstractDecoder.getBooleanPref(context, "KEY_RESTRICT_NOTIFICATION", false)) {
            int from = AbstractDecoder.getIntPref(context, "KEY_TIME_FROM", 480);
            int to = AbstractDecoder.getIntPref(context, "KEY_TIME_TO", 1020);
            Calendar now = Calendar.getInstance();
            int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            // A window that passes midnight (from later than to) holds the minutes after from and
            // those before to.
            boolean inWindow = from <= to ? minute >= from && minute < to : minute >= from || minute < to;
            if (inWindow) {
                return;
            }
        }
        showNewEmailNotifications(context, account, new ArrayList<>(newEmails));
    }

    /**
     * Only READ and SPAM map to an activity. Both go through request code 1 and are told apart by
     * their target component.
     */
    public static PendingIntent createActionPendingIntent(Context context, ActionEvent actionEvent, Email email, int notificationId) {
        Intent intent = null;
        if (actionEvent == ActionEvent.READ) {
            intent = new Intent(context, (Class<?>) NotificationActionReadActivity.class);
        } else if (actionEvent == ActionEvent.SPAM) {
            intent = new Intent(context, (Class<?>) NotificationActionReportSpamActivity.class);
        }
        intent.setFlags(805306368);
        intent.setData(Uri.parse("app://email_action/" + email.emailId));
        intent.putExtra("BUNDLE_KEY_EMAIL", email);
        intent.putExtra("EXTRA_KEY_ACTION_EVENT", actionEvent);
        intent.putExtra("EXTRA_KEY_NOTIFICATION_ID", notificationId);
        return PendingIntent.getActivity(context, 1, intent, 201326592);
    }

    public static void showNewEmailNotifications(Context context, Account account, ArrayList arrayList) {
        HashSet informedEmailIds = EmailUtils.getInformedEmailIds();
        Email email;
        // Pick the first email that has not been notified yet
        findEmail:
        {
            // With no stored ids, the first email is used directly. With stored ids, an email
            // whose id matches any non-empty stored id is skipped.
            if (informedEmailIds != null) {
                int index = 0;
                nextEmail:
                while (index < arrayList.size()) {
                    email = (Email) arrayList.get(index);
                    for (String str : (HashSet<String>) informedEmailIds) {
                        if (!TextUtils.isEmpty(str) && str.equals(email.emailId)) {
                            index++;
                            continue nextEmail;
                        }
                    }
                    break findEmail;
                }
                email = null;
            } else {
                email = (Email) arrayList.get(0);
            }
        }
        if (email == null) {
            Logger.debug(new Object[]{"NewMailNotificationBuilder showNotificationForNewEmails : all email are informed"});
            return;
        }

        // The millisecond clock is truncated to int, so the id is distinct per call only down to
        // the millisecond.
        int notificationId = (int) System.currentTimeMillis();
        String str2 = EmailUtils.isNotifySoundEnabled() ? "channel_sound_on" : "channel_sound_off";
        String string = !TextUtils.isEmpty(email.subject) ? email.subject
                : context.getString(com.emailonline.officemail.amoemail.R.string.str_no_subject_mail);
        String avatarLabel;
        // Any failure, such as an empty display string in substring, falls back to the label "A".
        try {
            avatarLabel = SenderInfoHelper.fromHeaderSender(email).getDisplayInfo().substring(0, 1).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            avatarLabel = "A";
        }
        // The sender's logo from the sender-logo cache; without one the notification draws the
        // sender's letter.
        Bitmap bitmap2 = SenderLogoLookup.cachedLogo(email.fromAddress);
        Bitmap bitmap;
        if (bitmap2 == null) {
            // The decoded resource is copied as a mutable ARGB_8888 bitmap because a Canvas needs
            // a mutable target.
            Bitmap bitmapCopy = BitmapFactory.decodeResource(context.getResources(),
                    com.emailonline.officemail.amoemail.R.drawable.oval).copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmapCopy);

            Paint circlePaint = new Paint();
            circlePaint.setColor(Color.TRANSPARENT);
            circlePaint.setStyle(Paint.Style.FILL);

            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.LEFT);

            Rect textBounds = new Rect();
            textPaint.getTextBounds(avatarLabel, 0, avatarLabel.length(), textBounds);

            float f = 0.35f;
            // The scale makes the glyph 35% of the bitmap width. For example, a 100px bitmap and a
            // 20px-wide glyph give 1.75, so the glyph becomes 35px wide.
            float iWidth = (bitmapCopy.getWidth() * f) / textBounds.width();

            Rect rect = new Rect(0, 0, bitmapCopy.getWidth(), bitmapCopy.getHeight());
            Rect rect2 = new Rect();
            Gravity.apply(17, (int) (textBounds.width() * iWidth), (int) (textBounds.height() * iWidth), rect, rect2);

            canvas.drawRect(rect2, circlePaint);

            Matrix matrix = new Matrix();
            RectF rectF = new RectF(textBounds);
            RectF rectF2 = new RectF(rect2);
            matrix.setRectToRect(rectF, rectF2, Matrix.ScaleToFit.CENTER);
            canvas.concat(matrix);

            // Text bounds are measured from the baseline origin, so drawing at 0,0 under the
            // rect-to-rect matrix puts the glyph inside rect2.
            canvas.drawText(avatarLabel, 0.0f, 0.0f, textPaint);
            bitmap = bitmapCopy;
        } else {
            bitmap = bitmap2;
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, str2);
        notificationBuilder.setSmallIcon(com.emailonline.officemail.amoemail.R.drawable.ic_email_noti);

        notificationBuilder.setContentTitle(SenderInfoHelper.fromHeaderSender(email).getDisplayInfo());
        notificationBuilder.setContentText(string);

        notificationBuilder.setSubText(account.getAccountEmail());

        notificationBuilder.setLargeIcon(bitmap);
        notificationBuilder.setColor(EmailUtils.getColor2(com.emailonline.officemail.amoemail.R.color.colorPrimary));

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        StringBuilder sb = new StringBuilder();
        String str9 = "\n";
        sb.append(string);
        sb.append(str9);
        sb.append(email.snippet);
        bigTextStyle.bigText(sb.toString());
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setAutoCancel(true);
        Intent intent = new Intent(context, (Class<?>) DetailMailContainerActivity.class);
        String str10 = ";";
        String emailIds = CollectionsKt.joinToString(arrayList, str10, "", "", -1, "...", item -> ((Email) item).emailId);
        intent.putExtra("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL", emailIds);
        intent.putExtra("BUNDLE_KEY_POSITION_OF_EMAIL_TO_SHOW_DETAIL", arrayList.indexOf(email));
        intent.putExtra("BUNDLE_KEY_FOLDER_API_NAME", ((Email) arrayList.get(0)).folderName);
        intent.putExtra("BUNDLE_KEY_FOLDER_TYPE", 1);
        intent.putExtra("EXTRA_START_FROM_NOTIFICATION", true);
        intent.setFlags(805306368);

        // A per-email data URI makes the PendingIntents for different emails distinct, so they do
        // not replace each other.
        intent.setData(Uri.parse("app://email_reply/" + email.emailId));
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, 201326592));

        Email nEmailToNotification = email;

        String string2 = EmailUtils.getString2(com.emailonline.officemail.amoemail.R.string.str_action_reply);

        Intent intent2 = new Intent(context, (Class<?>) NotificationActionReplyActivity.class);
        intent2.setFlags(805306368);
        String str13 = "BUNDLE_KEY_EMAIL_ID";
        intent2.putExtra(str13, nEmailToNotification.emailId);
        intent2.putExtra("BUNDLE_KEY_FOLDER_NAME", nEmailToNotification.folderName);
        intent2.putExtra("EXTRA_KEY_NOTIFICATION_ID", notificationId);
        // This data URI keeps each email's reply PendingIntent separate from the detail intent and
        // from other emails.
        intent2.setData(Uri.parse("app://email_action/" + nEmailToNotification.emailId));
        PendingIntent activity = PendingIntent.getActivity(context, 2, intent2, 201326592);
        notificationBuilder.addAction(0, string2, activity);

        String string3 = EmailUtils.getString2(com.emailonline.officemail.amoemail.R.string.str_notification_action_mark_read);
        notificationBuilder.addAction(0, string3, createActionPendingIntent(context, ActionEvent.READ, nEmailToNotification, notificationId));
        String string4 = EmailUtils.getString2(com.emailonline.officemail.amoemail.R.string.str_report_spam);
        notificationBuilder.addAction(0, string4, createActionPendingIntent(context, ActionEvent.SPAM, nEmailToNotification, notificationId));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

        if (EmailUtils.isNotifySoundEnabled()) {
            notificationBuilder.setDefaults(-1);
        } else {
            notificationBuilder.setDefaults(2);
        }
        Notification notificationBuild = notificationBuilder.build();

        // The stored informed set is replaced by this batch's ids, not merged with earlier ones.
        HashSet hashSet = new HashSet();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            hashSet.add(((Email) arrayList.get(i)).emailId);
        }
        EmailUtils.saveInformedEmailIds(hashSet);

        String emailId = email.emailId;
        HashMap pushIdMap = EmailUtils.getPushIdMap();
        if (pushIdMap == null) {
            pushIdMap = new HashMap();
        }
        // The notification id used here is recorded under the chosen email's id.
        pushIdMap.put(emailId, (long) notificationId);
        EmailUtils.savePushIdMap(pushIdMap);

        UnreadBadgeUpdater.update(context, arrayList.size());

        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        // The channel id must match str2 given to the builder above. Creating a channel that
        // already exists does not change its importance.
        if (EmailUtils.isNotifySoundEnabled()) {
            NotificationChannel notificationChannel = new NotificationChannel("channel_sound_on", "Sound on", 4);
            notificationManager.createNotificationChannel(notificationChannel);
        } else {
            NotificationChannel notificationChannel2 = new NotificationChannel("channel_sound_off", "Sound off", 2);
            notificationChannel2.setSound(null, null);
            notificationChannel2.enableLights(false);
            notificationChannel2.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel2);
        }
        notificationManager.notify(notificationId, notificationBuild);
    }
}
