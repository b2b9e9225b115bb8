package com.obmevik.emailavn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.emailonline.officemail.amoemail.R;
import com.icegreen.greenmail.user.GreenMailUser;
import com.obmevik.emailavn.MailServerRule;
import com.obmevik.emailavn.MailTestRunner;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailFolder;
import com.obmevik.emailavn.ui.main.dialog.FilterSelectorDialogFragment;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.icegreen.greenmail.util.GreenMailUtil;

import jakarta.mail.Flags;
import jakarta.mail.Part;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import unnamed.InboxFragment;
import unnamed.MailUtils;

/** The main screen against GreenMail: the inbox list, refresh, paging, the drawer and the filter. */
@RunWith(MailTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class MainScreenTest {
    private static final String ME = "alice@example.test";
    private static final long START = System.currentTimeMillis() - 86_400_000L;

    @Rule
    public MailServerRule server = new MailServerRule();

    private GreenMailUser alice;

    @Before
    public void setUp() {
        // The main screen schedules the sync with WorkManager, which a device starts through its
        // start-up provider; Robolectric runs no content providers, so the test starts it.
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        alice = server.addUser(ME, "secret");
        server.createFolder(alice, "Work");
    }

    /** Puts a mail into a folder, sent `minute` minutes after the first, so "newest first" has one answer. */
    private void put(String folder, String subject, boolean seen, int minute) throws Exception {
        MimeMessage message = GreenMailUtil.createTextEmail(ME, "boss@example.test", subject, "Body of " + subject,
                server.greenMail.getSmtp().getServerSetup());
        Date sent = new Date(START + minute * 60_000L);
        message.setSentDate(sent);
        server.folder(alice, folder).appendMessage(message, seen ? new Flags(Flags.Flag.SEEN) : new Flags(), sent);
    }

    private void signIn() throws Exception {
        MailUtils.saveCurrentAccount(server.logIn(ME, "secret", true));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The sync runs on RxJava's io threads in real time.
            Thread.sleep(100);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static MailFragment shownFragment(MainActivity activity) {
        return (MailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    private static List<String> subjects(MailFragment fragment) {
        List<String> subjects = new ArrayList<>();
        for (Object email : fragment.adapter.emailList) {
            subjects.add(((Email) email).subject);
        }
        return subjects;
    }

    private static void writeScreen(MainActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View drawerRow(MainActivity activity, String apiName) {
        // The folder rows of the drawer carry their folder as the tag.
        ViewGroup folders = activity.getNavigationView().findViewById(R.id.llFolder);
        for (int i = 0; i < folders.getChildCount(); i++) {
            Object tag = folders.getChildAt(i).getTag();
            if (tag instanceof EmailFolder && apiName.equals(((EmailFolder) tag).apiName)) {
                return folders.getChildAt(i);
            }
        }
        throw new AssertionError("no drawer row for " + apiName);
    }

    @Test
    public void theInboxListsItsMailNewestFirstAndRefreshBringsNewMail() throws Exception {
        for (int i = 1; i <= 12; i++) {
            put("INBOX", "Inbox mail " + i, i <= 4, i);
        }
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The snippets come with the bodies, fetched after the list, newest first.
        waitFor(() -> shownFragment(activity).adapter.emailList.size() == 12
                && "Body of Inbox mail 1".equals(((Email) shownFragment(activity).adapter.emailList.get(11)).snippet));

        MailFragment inbox = shownFragment(activity);
        assertEquals("Inbox mail 12", subjects(inbox).get(0));
        assertEquals("Inbox mail 1", subjects(inbox).get(11));
        Email newest = (Email) inbox.adapter.emailList.get(0);
        assertEquals("boss@example.test", newest.fromAddress);
        assertTrue(newest.isUnRead);
        assertFalse(((Email) inbox.adapter.emailList.get(11)).isUnRead);
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Main screen texts: " + texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("Inbox", "Inbox mail 12", "Body of Inbox mail 12", "boss@example.test")));
        writeScreen(activity, "screen-main-inbox.png");

        server.deliver(alice, "carol@example.test", "Arrived later", "New");
        // An open IMAP folder asks the server for news (NOOP) only after a second without a command.
        Thread.sleep(1100);
        new MailRefreshListener(inbox).onRefresh();
        waitFor(() -> subjects(shownFragment(activity)).contains("Arrived later"));
        assertEquals("Arrived later", subjects(shownFragment(activity)).get(0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        for (int i = 1; i <= 30; i++) {
            put("INBOX", "Mail " + i, false, i);
        }
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownFragment(activity).adapter.emailList.size() == 25);

        MailFragment inbox = shownFragment(activity);
        inbox.recyclerView.getRecyclerView().scrollToPosition(inbox.adapter.getItemCount() - 1);
        waitFor(() -> shownFragment(activity).adapter.emailList.size() == 30);
        assertEquals("Mail 1", subjects(shownFragment(activity)).get(29));
    }

    @Test
    public void theDrawerSwitchesFolderAndTheUnreadFilterKeepsOnlyUnreadMail() throws Exception {
        put("INBOX", "Inbox mail 1", true, 1);
        put("INBOX", "Inbox mail 2", true, 2);
        put("INBOX", "Inbox mail 3", false, 3);
        put("Work", "Quarterly plan", false, 4);
        put("Work", "Budget", true, 5);
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownFragment(activity).adapter.emailList.size() == 3);
        // The drawer's header picture of the theme, decoded by Glide.
        waitFor(() -> activity.getNavigationView().imgBkgHeaderNav.getDrawable() != null);

        drawerRow(activity, "Work").performClick();
        waitFor(() -> subjects(shownFragment(activity)).equals(List.of("Budget", "Quarterly plan")));

        // Back in the inbox, the toolbar's filter dialog: "unread" keeps the one unread mail.
        drawerRow(activity, "INBOX").performClick();
        waitFor(() -> shownFragment(activity) instanceof InboxFragment && shownFragment(activity).adapter.emailList.size() == 3);
        chooseFilter(activity, R.id.btn_unread);
        waitFor(() -> subjects(shownFragment(activity)).equals(List.of("Inbox mail 3")));
    }

    @Test
    public void afterTheFlaggedFilterAllMailListsTheFlaggedMailBeyondTheFirstPageAgain() throws Exception {
        for (int i = 1; i <= 26; i++) {
            put("INBOX", "Mail " + i, false, i);
        }
        server.folder(alice, "INBOX").getMessages().get(0).setFlag(Flags.Flag.FLAGGED, true);
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownFragment(activity).adapter.emailList.size() == 25);
        shownFragment(activity).recyclerView.getRecyclerView().scrollToPosition(24);
        waitFor(() -> shownFragment(activity).adapter.emailList.size() == 26);

        chooseFilter(activity, R.id.btn_flagged);
        waitFor(() -> subjects(shownFragment(activity)).equals(List.of("Mail 1")));
        chooseFilter(activity, R.id.btn_all);
        waitFor(() -> shownFragment(activity).adapter.emailList.size() == 26);
    }

    /** Picks a choice of the toolbar's filter dialog. */
    private static void chooseFilter(MainActivity activity, int choice) {
        activity.findViewById(R.id.btn_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FilterSelectorDialogFragment) {
                fragment.getView().findViewById(choice).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anUnflaggedMailWithAFileShowsItsSubjectAndTheClipAtTheRight() throws Exception {
        MimeMessage message = GreenMailUtil.createTextEmail(ME, "boss@example.test", "With a file", "",
                server.greenMail.getSmtp().getServerSetup());
        MimeBodyPart file = new MimeBodyPart();
        file.setText("numbers");
        file.setFileName("report.txt");
        file.setDisposition(Part.ATTACHMENT);
        message.setContent(new MimeMultipart(file));
        message.saveChanges();
        alice.deliver(message);
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownFragment(activity).recyclerView.findViewById(R.id.view_main_container) != null);

        View row = shownFragment(activity).recyclerView.findViewById(R.id.view_main_container);
        assertTrue(row.findViewById(R.id.tv_subject).getWidth() > 0);
        assertEquals(row.getWidth() - row.getPaddingEnd(), row.findViewById(R.id.imv_clip).getRight());
    }

    @Test
    public void anEmptyFolderShowsTheEmptyState() throws Exception {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownFragment(activity).recyclerView.llEmptyViewContainer.getVisibility() == View.VISIBLE);
        assertEquals(0, shownFragment(activity).adapter.emailList.size());
    }
}
