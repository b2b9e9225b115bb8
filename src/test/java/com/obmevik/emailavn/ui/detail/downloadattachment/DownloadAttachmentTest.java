package com.obmevik.emailavn.ui.detail.downloadattachment;

import static com.obmevik.emailavn.ui.detail.AliceMailbox.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.emailonline.officemail.amoemail.R;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.obmevik.emailavn.MailServerRule;
import com.obmevik.emailavn.MailTestRunner;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.ui.detail.AliceMailbox;
import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;
import com.obmevik.emailavn.ui.detail.DetailMailItemFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import jakarta.activation.DataHandler;
import jakarta.mail.Message;
import jakarta.mail.Part;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

/**
 * An attachment of a received mail, tapped in the detail page: downloaded with its bytes, then
 * opened through the FileProvider and saved to Downloads, where another file of its name is left alone;
 * one the server does not hold goes back to "download".
 */
@RunWith(MailTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(sdk = 35)
public class DownloadAttachmentTest {
    @Rule
    public MailServerRule server = new MailServerRule();

    private final byte[] bytes = new byte[5000];
    private List<Email> inbox;

    @Before
    public void setUp() throws Exception {
        AliceMailbox box = new AliceMailbox(server);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31);
        }
        MimeMessage message = GreenMailUtil.newMimeMessage("");
        message.setFrom("bob@example.test");
        message.setRecipients(Message.RecipientType.TO, AliceMailbox.A);
        message.setSubject("with a file");
        MimeBodyPart text = new MimeBodyPart();
        text.setText("see the file");
        MimeBodyPart file = new MimeBodyPart();
        file.setDataHandler(new DataHandler(new ByteArrayDataSource(bytes, "application/pdf")));
        file.setFileName("report.pdf");
        file.setDisposition(Part.ATTACHMENT);
        message.setContent(new MimeMultipart(text, file));
        message.saveChanges();
        box.alice.deliver(message);
        box.logIn();
        inbox = box.storeInbox();
    }

    @Test
    public void aTappedAttachmentIsDownloadedWithItsBytesAndOpens() throws Exception {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), DetailMailContainerActivity.class);
        detail.putExtra("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL", inbox.get(0).emailId);
        detail.putExtra("BUNDLE_KEY_FOLDER_API_NAME", "INBOX");
        DetailMailContainerActivity detailActivity = Robolectric.buildActivity(DetailMailContainerActivity.class, detail).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment fragment : detailActivity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DetailMailItemFragment && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.rv_attachments);
                }
            }
            return list[0] != null && list[0].getChildCount() == 1;
        });
        list[0].getChildAt(0).performClick();
        Intent download = shadowOf(detailActivity).getNextStartedActivity();
        assertEquals(DownloadAttachmentActivity.class.getName(), download.getComponent().getClassName());

        DownloadAttachmentActivity activity = Robolectric.buildActivity(DownloadAttachmentActivity.class, download).setup().get();
        waitFor(() -> activity.downloaded);
        assertArrayEquals(bytes, Files.readAllBytes(new File(activity.downloadedPath).toPath()));
        assertEquals(activity.getString(R.string.str_action_open), activity.getBtnAction().getText().toString());

        activity.getBtnAction().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://com.emailonline.officemail.amoemail.provider/downloads/report.pdf", open.getData().toString());
        assertEquals("application/pdf", open.getType());

        // Saved to the public Downloads, where a reopened screen finds it without downloading.
        shadowOf(activity).clickMenuItem(R.id.action_save_to_download);
        assertEquals(activity.getString(R.string.msg_save_file_to_new_folder_success), ShadowToast.getTextOfLatestToast());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "report.pdf");
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
        DownloadAttachmentActivity again = Robolectric.buildActivity(DownloadAttachmentActivity.class, download).setup().get();
        assertEquals(saved.getAbsolutePath(), again.downloadedPath);
    }

    @Test
    public void aSaveOntoAnotherFileOfTheSameNameFailsAndLeavesThatFile() throws Exception {
        File other = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "report.pdf");
        other.getParentFile().mkdirs();
        Files.write(other.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadAttachmentActivity.class);
        intent.putExtra("SELECTED_EMAIL", inbox.get(0));
        intent.putExtra("CURR_ATTACH_FILE", inbox.get(0).attachFiles.get(0));
        DownloadAttachmentActivity activity = Robolectric.buildActivity(DownloadAttachmentActivity.class, intent).setup().get();
        waitFor(() -> activity.downloaded);
        String downloaded = activity.downloadedPath;

        shadowOf(activity).clickMenuItem(R.id.action_save_to_download);
        assertEquals(activity.getString(R.string.str_error_save_file_to_new_folder), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(other.toPath()));
        assertEquals(downloaded, activity.downloadedPath);
    }

    @Test
    public void anAttachmentTheServerDoesNotHoldLeavesTheDownloadButton() throws Exception {
        EmailAttachmentFile missing = new EmailAttachmentFile();
        missing.name = "gone.pdf";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadAttachmentActivity.class);
        intent.putExtra("SELECTED_EMAIL", inbox.get(0));
        intent.putExtra("CURR_ATTACH_FILE", missing);
        DownloadAttachmentActivity activity = Robolectric.buildActivity(DownloadAttachmentActivity.class, intent).setup().get();

        waitFor(() -> activity.getString(R.string.str_action_download).contentEquals(activity.getBtnAction().getText()));
        assertFalse(activity.downloaded);
        assertEquals("Attachment not found!", ShadowToast.getTextOfLatestToast());
    }
}
