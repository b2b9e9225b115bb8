package com.obmevik.emailavn.ui.main;

import static com.obmevik.emailavn.ui.detail.AliceMailbox.stored;
import static com.obmevik.emailavn.ui.detail.AliceMailbox.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.emailonline.officemail.amoemail.R;
import com.icegreen.greenmail.store.StoredMessage;
import com.obmevik.emailavn.MailServerRule;
import com.obmevik.emailavn.MailTestRunner;
import com.obmevik.emailavn.TestWorkManager;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.detail.AliceMailbox;
import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;

import jakarta.mail.Flags;

/**
 * The inbox list's ways to a mail: a tap opens it in the detail pager, a long press starts the
 * multi-select whose action acts on every selected mail, a row's "more" sheet acts on its mail.
 */
@RunWith(MailTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(sdk = 35, qualifiers = "h1000dp")
public class MailListActionsTest {
    @Rule
    public MailServerRule server = new MailServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private AliceMailbox box;
    private MainActivity main;
    private MailFragment list;

    @Before
    public void setUp() throws Exception {
        box = new AliceMailbox(server);
        server.deliver(box.alice, "bob@example.test", "first", "one");
        Thread.sleep(1100);
        server.deliver(box.alice, "carol@example.test", "second", "two");
        Account account = box.logIn();
        AliceMailbox.db(() -> {
            AccountRepository.saveAccount(account);
            return null;
        });
        TestWorkManager.start(app, false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            list = (MailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
            return list != null && list.recyclerView != null && rows().size() == 2;
        });
    }

    @After
    public void tearDown() {
        TestWorkManager.stop(app);
    }

    /** The mail rows shown, newest first. */
    private List<View> rows() {
        List<View> rows = new ArrayList<>();
        RecyclerView recycler = list.recyclerView.recyclerView;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i).findViewById(R.id.view_main_container);
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    private String subject(int serverIndex) throws Exception {
        return server.folder(box.alice, "INBOX").getMessages().get(serverIndex).getMimeMessage().getSubject();
    }

    @Test
    public void aTappedMailOpensInTheDetailPager() throws Exception {
        rows().get(1).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent detail = shadowOf(main).getNextStartedActivity();
        DetailMailContainerActivity activity = Robolectric.buildActivity(DetailMailContainerActivity.class, detail).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && "first".contentEquals(((android.widget.TextView) f.getView().findViewById(R.id.tv_subject)).getText())));
    }

    @Test
    public void twoSelectedMailsAreMarkedReadTogether() throws Exception {
        rows().get(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        rows().get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.pendingRequest.getMenu().performIdentifierAction(R.id.action_read, 0);

        List<StoredMessage> inbox = server.folder(box.alice, "INBOX").getMessages();
        waitFor(() -> {
            for (Object email : list.adapter.emailList) {
                if (stored(((Email) email).emailId, "INBOX").isUnRead) {
                    return false;
                }
            }
            return inbox.get(0).getFlags().contains(Flags.Flag.SEEN) && inbox.get(1).getFlags().contains(Flags.Flag.SEEN);
        });
    }

    @Test
    public void aRowsMoreSheetReportsItsMailAsSpam() throws Exception {
        ((View) rows().get(0).getParent()).findViewById(R.id.btn_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("");
        sheet.getDialog().findViewById(R.id.item_mark_spam).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("");
        confirm.getDialog().findViewById(R.id.tv_ok).performClick();

        waitFor(() -> server.folder(box.alice, "Junk").getMessageCount() == 1);
        assertEquals("first", subject(0));
        assertEquals("second", server.folder(box.alice, "Junk").getMessages().get(0).getMimeMessage().getSubject());
    }
}
