package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mail.MailServerManager;

/**
 * The mail app as the calendar's host: invitations and replies go out through the mail engine
 * from the current account, the calendar data attached as invite.ics.
 */
public final class CalendarMailHost implements MailSender {
    public final Context context;

    public CalendarMailHost(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void send(String from, String to, String subject, String body, String ics, String method,
                     Function1<? super Boolean, Unit> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean sent;
            try {
                sent = MailServerManager.getInstance().sendEmail(buildMail(from, to, subject, body, ics), null);
            } catch (IOException | RuntimeException e) {
                Logger.error("CalendarMailHost", "sending the " + method + " failed", e);
                sent = false;
            }
            boolean result = sent;
            main.post(() -> callback.invoke(result));
        }, "calendar-mail").start();
    }

    private Email buildMail(String from, String to, String subject, String body, String ics) throws IOException {
        File file = new File(context.getCacheDir(), "invite-" + UUID.randomUUID() + ".ics");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(ics.getBytes(StandardCharsets.UTF_8));
        }
        EmailAttachmentFile attachment = new EmailAttachmentFile();
        attachment.name = "invite.ics";
        attachment.path = file.getPath();
        attachment.size = file.length();
        attachment.setPathDownloaded(file.getPath());
        Email email = new Email(UUID.randomUUID().toString());
        email.accountEmail = from;
        email.fromAddress = from;
        email.subject = subject;
        email.body = TextUtils.htmlEncode(body);
        email.toAddress = new ArrayList<>();
        for (String address : to.split(",")) {
            email.toAddress.add(new Contact(address.trim()));
        }
        email.attachFiles = new ArrayList<>();
        email.attachFiles.add(attachment);
        email.isContainAttachment = true;
        email.dateLong = System.currentTimeMillis();
        return email;
    }
}
