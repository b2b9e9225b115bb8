package com.obmevik.emailavn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.emailonline.officemail.amoemail.R;
import com.icegreen.greenmail.user.GreenMailUser;
import com.obmevik.emailavn.MailServerRule;
import com.obmevik.emailavn.MailTestRunner;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.RecentSearch;
import com.obmevik.emailavn.ui.customview.CustomRecyclerView;
import com.obmevik.emailavn.ui.detail.search.SearchMailOfContactActivity;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.obmevik.emailavn.ui.main.customview.search.RecentSearchView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import jakarta.mail.Flags;
import jakarta.mail.internet.MimeMessage;
import unnamed.DatabaseHolder;
import unnamed.MailUtils;
import unnamed.MailListFragment;

/** Searching mail against GreenMail: in the stored mail, on the server, again from the recent searches, and a contact's mails. */
@RunWith(MailTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SearchTest {
    private static final String ME = "alice@example.test";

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
    }

    private void signIn() throws Exception {
        MailUtils.saveCurrentAccount(server.logIn(ME, "secret", true));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static List<String> subjects(MailFragment fragment) {
        List<String> subjects = new ArrayList<>();
        for (Object email : fragment.adapter.emailList) {
            subjects.add(((Email) email).subject);
        }
        return subjects;
    }

    private void deliverFive() {
        server.deliver(alice, "shop@example.test", "Your invoice for March", "Total 12");
        server.deliver(alice, "friend@example.test", "Lunch on Friday?", "At noon");
        server.deliver(alice, "shop@example.test", "Invoice reminder", "Please pay");
        server.deliver(alice, "news@example.test", "Weekly news", "Headlines");
        server.deliver(alice, "friend@example.test", "Photos", "From the trip");
    }

    private SearchFragment openSearch(MainActivity activity, int listed) throws InterruptedException {
        waitFor(() -> ((MailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container)).adapter.emailList.size() == listed);
        activity.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_search_container);
    }

    /** The keyboard's search key, which asks the server for the text typed. */
    private static void pressSearchKey(SearchFragment search) {
        ((TextView) search.searchView.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static int recentSearches() {
        // The history is written on the io threads; Room refuses the main thread.
        try {
            return Executors.newSingleThreadExecutor().submit(() -> DatabaseHolder.getInstance().database.recentSearchDao().getRecentSearches()).get().size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static View recentRow(RecentSearchView recentView, String text) throws InterruptedException {
        // The row as laid out for the list loaded last (the list reloads whenever it opens).
        RecyclerView rows = ((CustomRecyclerView) recentView.findViewById(R.id.rcv_recent_search)).getRecyclerView();
        int[] index = {-1};
        waitFor(() -> {
            for (int i = 0; i < recentView.adapter.items.size(); i++) {
                if (text.equals(((RecentSearch) recentView.adapter.items.get(i)).searchString)) {
                    index[0] = i;
                }
            }
            return index[0] >= 0 && rows.findViewHolderForAdapterPosition(index[0]) != null;
        });
        return rows.findViewHolderForAdapterPosition(index[0]).itemView;
    }

    @Test
    public void aWordFoundInTwoOfFiveMailsListsThoseTwoAndTheSearchIsKeptForLater() throws Exception {
        deliverFive();
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchFragment search = openSearch(activity, 5);

        search.searchView.setText("invoice");
        waitFor(() -> search.adapter.emailList.size() == 2);
        assertTrue(subjects(search).containsAll(List.of("Your invoice for March", "Invoice reminder")));

        // A word no mail holds: the empty state.
        search.searchView.setText("zebra");
        waitFor(() -> search.adapter.emailList.isEmpty() && search.recyclerView.llEmptyViewContainer.getVisibility() == View.VISIBLE);

        // The recent searches list the texts searched; a tap searches "invoice" again, the
        // delete icon forgets "zebra".
        waitFor(() -> recentSearches() == 2);
        search.getView().findViewById(R.id.tv_search_recent).performClick();
        RecentSearchView recentView = search.getView().findViewById(R.id.recent_search_view);
        waitFor(() -> recentView.adapter.getItemCount() == 2);
        recentRow(recentView, "invoice").performClick();
        waitFor(() -> search.adapter.emailList.size() == 2);
        search.getView().findViewById(R.id.tv_search_recent).performClick();
        // A tap is taken once per frame (ButterKnife's debounce), as a finger would.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> recentView.adapter.getItemCount() == 2);
        recentRow(recentView, "zebra").findViewById(R.id.img_delete_search).performClick();
        waitFor(() -> recentSearches() == 1 && recentView.adapter.getItemCount() == 1);
    }

    @Test
    public void anEmptySearchNeitherSearchesNorIsKept() throws Exception {
        deliverFive();
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchFragment search = openSearch(activity, 5);

        search.searchView.setText("");
        pressSearchKey(search);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(search.adapter.emailList.isEmpty());
        assertNotEquals(search.getString(R.string.str_searching_mail_from_server), ShadowToast.getTextOfLatestToast());
        assertEquals(0, recentSearches());
    }

    @Test
    public void aSearchOnTheServerFindsMailTheAppHasNotStored() throws Exception {
        deliverFive();
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchFragment search = openSearch(activity, 5);
        server.deliver(alice, "shop@example.test", "Second invoice", "Due now");

        // Typing searches the stored mail; the search key then asks the server.
        search.searchView.setText("invoice");
        waitFor(() -> search.adapter.emailList.size() == 2);
        pressSearchKey(search);
        waitFor(() -> subjects(search).contains("Second invoice"));
        assertEquals(3, search.adapter.emailList.size());
    }

    @Test
    public void theUnreadConditionKeepsTheServerSearchToUnreadMailsHoldingTheWord() throws Exception {
        server.deliver(alice, "shop@example.test", "Invoice reminder", "Please pay");
        server.deliver(alice, "news@example.test", "Weekly news", "Headlines");
        MimeMessage read = GreenMailUtil.createTextEmail(ME, "shop@example.test", "Your invoice for March", "Total 12",
                server.greenMail.getSmtp().getServerSetup());
        server.folder(alice, "INBOX").appendMessage(read, new Flags(Flags.Flag.SEEN), new Date());
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchFragment search = openSearch(activity, 3);
        server.deliver(alice, "shop@example.test", "Second invoice", "Due now");

        search.getView().findViewById(R.id.tv_search_unread).performClick();
        search.searchView.setText("invoice");
        waitFor(() -> subjects(search).equals(List.of("Invoice reminder")));
        pressSearchKey(search);
        waitFor(() -> subjects(search).contains("Second invoice"));
        assertEquals(Set.of("Second invoice", "Invoice reminder"), new HashSet<>(subjects(search)));
    }

    @Test
    public void theMailsOfAContactAreListed() throws Exception {
        deliverFive();
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMailOfContactActivity.class)
                .putExtra("EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT", "friend@example.test");
        SearchMailOfContactActivity activity = Robolectric.buildActivity(SearchMailOfContactActivity.class, intent).setup().get();
        MailListFragment list = (MailListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        waitFor(() -> subjects(list).size() == 2);
        assertTrue(subjects(list).containsAll(List.of("Lunch on Friday?", "Photos")));
        // The list has no pages: a while on, nothing but the search's mails was fetched and stored.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        assertEquals(2, (int) Executors.newSingleThreadExecutor().submit(() -> DatabaseHolder.getInstance().database.emailDao().getPendingEmails(ME, "INBOX").size()).get());
    }
}
