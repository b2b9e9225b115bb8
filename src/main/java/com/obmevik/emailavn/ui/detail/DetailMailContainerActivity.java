/*
 * Shows a pager of mails whose ids arrive as one semicolon-separated extra, optionally mixed with
 * full-screen ad pages, and turns the current mail into a prefilled new-event sheet. onCreate
 * fills the StateViewModel from the intent, builds the adapter's page list from its ids, jumps to
 * the selected mail's page and shows or hides the banner. The view model's resultLiveData holds
 * the Email that addEventToCalendar reads. That method first requests calendar permission if it is
 * missing; otherwise it extracts guests, a plain-text description and a parsed start time before
 * opening the sheet.
 */
package com.obmevik.emailavn.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.ui.calendar.CalendarAccess;
import com.core.adslib.sdk.important.BannerAdsManagerWithPlaceholder;
import com.core.adslib.sdk.important.NativeAdsPoolFullNative;
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.core.support.baselib.LoggerSync;
import com.emailonline.officemail.amoemail.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Collections;
import java.util.Iterator;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeTraversor;

import unnamed.AdPageItem;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BackPressCallback;
import unnamed.CalendarDates;
import unnamed.CalendarPermissionCallback;
import unnamed.ContextKey;
import unnamed.DetailPagerAdapter;
import unnamed.DetailRef;
import unnamed.EmailMenuUpdater;
import unnamed.EmailPageItem;
import unnamed.EventDetails;
import unnamed.FailureResult;
import unnamed.MenuClickHandler;
import unnamed.NewEventSheet;
import unnamed.PagerItem;
import unnamed.ParsedDateTime;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StateViewModel;
import unnamed.StringUtils;
import unnamed.VietnameseDateTimeParser;

public class DetailMailContainerActivity extends BaseActivity implements DetailRef {
    public static final int defaultValue = 0;

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.tool_bar)
    MaterialToolbar toolBar;
    @BindView(R.id.banner_ad_view_container)
    BannerContainerWithPlaceholder bannerContainer;

    public DetailPagerAdapter pagerAdapter;
    public StateViewModel viewModel;

    public Unbinder unbinder;

    public MenuItem flagMenuItem;
    public MenuItem spamMenuItem;
    public MenuItem moveMenuItem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_mail_container);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        AppUtils.logEvent("scr_detail_mail_open");
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider resolver = new ViewModelProvider(viewModelStore, factory, extras);
        String qualifiedName = StateViewModel.class.getCanonicalName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is built like ViewModelProvider's default key, so this returns the same
        // StateViewModel any default lookup of that class here would, and it survives
        // configuration changes.
        viewModel = resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), StateViewModel.class);
        toolBar.setNavigationOnClickListener(v -> closeActivity());
        toolBar.setOnMenuItemClickListener(new MenuClickHandler(this));
        flagMenuItem = toolBar.getMenu().findItem(R.id.action_flag);
        spamMenuItem = toolBar.getMenu().findItem(R.id.action_spam);
        moveMenuItem = toolBar.getMenu().findItem(R.id.action_move);
        toolBar.getMenu().findItem(R.id.action_read);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));
        viewPager.registerOnPageChangeCallback(new DetailMailPageChangeListener(this));

        //Lấy danh sách id, vị trí và thư mục của mail
        final Intent intent = getIntent();
        // Without extras there are no ids to show, so an error toast is shown and the screen is
        // closed.
        if (intent == null || intent.getExtras() == null) {
            Toast.makeText(this, R.string.str_error_common, Toast.LENGTH_SHORT).show();
            closeActivity();
        } else {
            final String listId = intent.getStringExtra("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL");
            if (listId != null && !listId.isEmpty()) {
                // Example: "a;b;c" gives ids [a, b, c]. Position defaults to 0 and folder type to
                // 1 when their extras are missing, and an empty or absent id list leaves the view
                // model's earlier values untouched.
                List<String> strings = Arrays.stream(listId.split(";")).collect(Collectors.toList());
                viewModel.items = strings;
                viewModel.selectedIndex = intent.getIntExtra("BUNDLE_KEY_POSITION_OF_EMAIL_TO_SHOW_DETAIL", 0);
                viewModel.folderName = intent.getStringExtra("BUNDLE_KEY_FOLDER_API_NAME");
                viewModel.folderType = intent.getIntExtra("BUNDLE_KEY_FOLDER_TYPE", 1);

            }
        }

        // Ad pages are added only for users without the in-app purchase, and only when the
        // preference is on; it defaults to off.
        boolean showNativeFullScreen = !LoggerSync.getInAppPurchase(this) && AppPrefs.prefs.getBoolean("KEY_SHOW_NATIVE_FULL_SCREEN", false);

        //INIT VIEWPAGER 2
        pagerAdapter = new DetailPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        List<String> emailIds = viewModel.items;
        ArrayList<PagerItem> pages = pagerAdapter.items;
        pages.clear();
        int size = emailIds.size();
        if (!showNativeFullScreen) {
            int index = 0;
            for (String emailId : emailIds) {
                // Each EmailPageItem keeps the mail's position in the id list, which differs from
                // its page position once ads are inserted.
                pages.add(new EmailPageItem(emailId, index));
                index++;
            }
        } else {
            AdPageItem adPage = AdPageItem.INSTANCE;
            // With one mail no ad is added; with two, a single ad goes between them: mail 0, ad,
            // mail 1.
            if (size <= 2) {
                int index = 0;
                for (String emailId : emailIds) {
                    pages.add(new EmailPageItem(emailId, index));
                    // Với 2 mail, chèn quảng cáo giữa hai trang
                    if (index == 0 && size == 2) {
                        pages.add(adPage);
                    }
                    index++;
                }
            } else {
                int index = 0;
                for (String emailId : emailIds) {
                    pages.add(new EmailPageItem(emailId, index));
                    // Chèn quảng cáo sau mỗi 2 mail, trừ sau mail cuối
                    if ((index + 1) % 2 == 0 && index < size - 1) {
                        pages.add(adPage);
                    }
                    index++;
                }
            }
        }
        pagerAdapter.notifyDataSetChanged();

        // Ads shift mail pages, so this searches for the page whose mail position equals
        // selectedIndex and skips ad pages; five mails with ads and selectedIndex 3 land on page
        // 4.
        int startPage = -1;
        int pageCount = pages.size();
        for (int index = 0; index < pageCount; index++) {
            PagerItem item = pages.get(index);
            if (item instanceof EmailPageItem && ((EmailPageItem) item).index == viewModel.selectedIndex) {
                startPage = index;
                break;
            }
        }
        // Passing false switches without a scroll animation, so the pager opens directly on the
        // selected mail.
        viewPager.setCurrentItem(startPage, false);

        // LIVE DATA
        viewModel.resultLiveData.observe(this, new EmailMenuUpdater(this));

        //QUẢNG CÁO

        if (LoggerSync.getInAppPurchase(this)) {
            bannerContainer.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
            // Non-purchasers get an adaptive banner using the first id of the returned array; it
            // is collapsible unless that preference, default on, is turned off.
            String idBanner = LoggerSync.getAdmob_banner_home0(this)[0];
            BannerAdsManagerWithPlaceholder bannerAdLoader = new BannerAdsManagerWithPlaceholder(idBanner, this, bannerContainer, AppPrefs.prefs.getBoolean("KEY_USING_COLLAPSIBLE_BANNER_ADMOB", true));
            bannerAdLoader.initAdaptiveBanner();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The full-screen ad pool drops its listener and destroys and empties its held ad.
        NativeAdsPoolFullNative.Companion.getInstance(this).onDestroy();
        if (unbinder != null) unbinder.unbind();
    }


    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity reaches STARTED, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new CalendarPermissionCallback(this, 3));


    /**
     * Nothing happens until resultLiveData holds an Email. Without calendar permission, this call
     * only launches the request for both calendar permissions and returns without showing the
     * sheet.
     */
    public final void addEventToCalendar() {
        Email email = (Email) viewModel.resultLiveData.getValue();
        if (email == null) return;

        if (!CalendarAccess.hasCalendarPermission(this, true)) {
            String[] permissions = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};
            permissionLauncher.launch(permissions);
            return;
        }

        EventDetails sut = ContextKey.toEventDetails(email);

        String title = sut.title;
        String ownAddress = sut.ownAddress;
        String sender = sut.sender;

        // A LinkedHashSet keeps the order sender, recipients, then CC while dropping exact
        // duplicates; blank entries and any that match ownAddress, ignoring case, are then
        // removed.
        Set<String> participants = new LinkedHashSet<>();
        {
            if (sender != null) participants.add(sender);
            participants.addAll(sut.recipients);
            participants.addAll(sut.ccRecipients);
            participants.removeIf(s -> StringUtils.isBlank(s) || s.equalsIgnoreCase(ownAddress));
        }

        // If parsing throws, this stays an empty string, so a broken body gives an empty
        // description instead of aborting.
        Object bodyText = "";
        {
            Object result;
            try {
                String body = sut.body;
                Document reader = Jsoup.parse(body != null ? body : "");
                // The text of every text node, one per line.
                StringBuilder text = new StringBuilder();
                // Each text node's whole text is followed by a newline, so text from separate
                // elements lands on separate lines; tags and attributes add nothing.
                NodeTraversor.traverse((node, depth) -> {
                    if (node instanceof TextNode) text.append(((TextNode) node).getWholeText()).append('\n');
                }, reader);
                result = text;
            } catch (Throwable e) {
                result = new FailureResult(e);
            }
            if (!(result instanceof FailureResult)) bodyText = result;
        }

        // Splits the text into lines, trims each and drops empty ones: " Hi \n\n Meet at 9 "
        // becomes "Hi\nMeet at 9".
        Iterator<String> lines = StringsKt.lineSequence((CharSequence) bodyText).iterator();
        Iterable iterable;
        if (!lines.hasNext()) {
            iterable = Collections.emptyList();
        } else {
            Object next = lines.next();
            if (!lines.hasNext()) {
                iterable = Collections.singletonList(next);
            } else {
                ArrayList<Object> arrayList = new ArrayList<>();
                arrayList.add(next);
                while (lines.hasNext()) arrayList.add(lines.next());
                iterable = arrayList;
            }
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String line : (Iterable<String>) iterable) arrayList.add(StringUtils.trim(line).toString());

        ArrayList strings = new ArrayList();
        for (Object element : arrayList) {
            if (((String) element).length() > 0) {
                strings.add(element);
            }
        }

        String text = String.join("\n", strings);
        String description = text;
        // Only the description is capped: a 2,500-character text keeps its first 2,000 characters
        // plus an ellipsis, 2,001 in all, while the parser below still gets the full text.
        if (text.length() > 2000) {
            String substring = StringsKt.take(text, 2000);
            description = substring.concat("\u2026");
        }

        Calendar calendar = Calendar.getInstance();
        long date = sut.date;
        // The parser gets a calendar set to the mail's date when that is positive, otherwise to
        // the current time.
        if (date > 0) calendar.setTimeInMillis(date);
        boolean isUS = Intrinsics.areEqual(Locale.getDefault().getCountry(), "US");

        Object result;
        try {
            result = VietnameseDateTimeParser.parseDateTime(title, text, calendar, isUS);
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        // Any exception from the parser counts as no date found.
        ParsedDateTime parsed = result instanceof FailureResult ? (ParsedDateTime) null : (ParsedDateTime) result;

        Long beginTime = null;
        if (parsed != null) {
            Calendar cal = Calendar.getInstance();
            // clear zeroes seconds and milliseconds. month is lowered by one because Calendar
            // months start at 0, and a missing hour or minute becomes 0, so a date-only result
            // begins at midnight.
            cal.clear();
            cal.set(parsed.year, parsed.month - 1, parsed.day, parsed.hour != null ? parsed.hour : 0, parsed.minute != null ? parsed.minute : 0);
            beginTime = cal.getTimeInMillis();
        }

        // Example: a day without an hour gives "date" and an all-day event. No parse gives "none"
        // and no begin key, and day falls back to CalendarDates.today().
        String parseType = parsed == null ? "none" : parsed.hour != null ? "time" : "date";
        List<String> inviteList = new ArrayList<>(participants);
        boolean allDay = parsed != null && parsed.hour == null;

        NewEventSheet sheet = new NewEventSheet();
        Bundle args = new Bundle();
        args.putInt("day", beginTime != null ? CalendarDates.dayOf(beginTime) : CalendarDates.today());
        if (beginTime != null) args.putLong("begin", beginTime);
        args.putBoolean("all_day", allDay);
        args.putString("title", title);
        args.putString("description", description);
        args.putStringArrayList("guests", new ArrayList(inviteList));
        args.putString("source", "mail");
        sheet.setArguments(args);
        sheet.show(getSupportFragmentManager(), "new_event");
        AppPrefs.logEventDefault(this, "calendar_event_from_mail", "mail_detail", parseType, null, 16);
    }
}
