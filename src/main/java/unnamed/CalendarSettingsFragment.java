/*
 * Builds the settings screen for one calendar, whose row id comes from the fragment arguments.
 * onCreatePreferences uses the content resolver to find the calendar's owning account and its
 * event count. It then installs a CalendarPrefs data store bound to that calendar's row URI, so
 * the keyed preferences read and write that row. It also looks up the account type's authenticator
 * label, icon and launch intent, and adds preferences that differ for LOCAL and synced accounts.
 * onActivityCreated runs after this setup and reads the same data store to put the display name in
 * the activity title.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.appcompat.app.AlertDialog;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.emailonline.officemail.amoemail.R;

public final class CalendarSettingsFragment extends PreferenceFragmentCompat
{
    /**
     * Row id read from the arguments; it stays -1 until onCreatePreferences runs.
     */
    public long calendarId;

    /**
     * Owning account read from the calendar row. The null checks below throw if it is used before
     * it is set.
     */
    public Account account;

    public CalendarRepository calendarRepository;

    /**
     * Number of event rows for this calendar, shown in the info category; it stays -1 until
     * counted.
     */
    public long eventCount;

    public CalendarSettingsFragment()
    {
        calendarId = -1L;
        eventCount = -1L;
    }

    /**
     * Relies on onCreatePreferences having installed the CalendarPrefs data store; otherwise the
     * cast or checkNotNull fails. A null or blank display name is replaced by a localized
     * placeholder. The title is set only while an activity is attached.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        CalendarPrefs dataStore = (CalendarPrefs) getPreferenceManager().getPreferenceDataStore();
        Intrinsics.checkNotNull(dataStore);
        String displayName = dataStore.getString("displayName", null);
        Activity activity = getActivity();
        if (activity != null)
        {
            if (displayName == null || StringUtils.isBlank(displayName))
            {
                displayName = getString(R.string.preferences_calendar_no_display_name);
            }
            activity.setTitle(displayName);
        }
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String s)
    {
        // requireArguments throws if the fragment was created without arguments. A missing key
        // gives 0, not -1.
        calendarId = requireArguments().getLong("calendarId");
        Application application = requireActivity().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        // The repository is stored in the field. Its secondary member is cast to a ContentResolver
        // and used for both queries.
        CalendarRepository repository = calendarRepository = new CalendarRepository(application);
        Uri calendarsUri = CalendarContract.Calendars.CONTENT_URI;
        Uri calendarUri = ContentUris.withAppendedId(calendarsUri, calendarId);
        Intrinsics.checkNotNullExpressionValue(calendarUri, "withAppendedId(...)");
        // Reads the account name and type, taken from columns 0 and 1, from the single row at the
        // calendars URI with the id appended.
        Cursor cursor = ((ContentResolver) repository.secondary)
                .query(calendarUri, CalendarRepository.ACCOUNT_COLUMNS, null, null, null);
        Account calendarAccount = null;
        if (cursor != null)
        {
            try
            {
                if (cursor.moveToFirst())
                {
                    String name = cursor.getString(0);
                    String type = cursor.getString(1);
                    calendarAccount = new Account(name, type);
                }
            }
            catch (Throwable throwable)
            {
                // On any failure the cursor is closed with the throwable attached and the error is
                // rethrown. On success it is closed after the block.
                CloseableKt.closeFinally(cursor, throwable);
                throw throwable;
            }
            cursor.close();
        }
        // If the calendar row is missing, the account stays null and this check throws, so no
        // screen is built for an unknown id.
        Intrinsics.checkNotNull(calendarAccount);
        account = calendarAccount;
        CalendarRepository countRepository = calendarRepository;
        if (countRepository == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("calendarRepository");
            throw null;
        }
        // Counts events whose calendar_id matches. The id is passed as a bound selection argument,
        // not joined into the SQL.
        String[] selectionArgs = {String.valueOf(calendarId)};
        Cursor countCursor = ((ContentResolver) countRepository.secondary)
                .query(CalendarContract.Events.CONTENT_URI, CalendarRepository.COUNT_COLUMNS, "calendar_id=?", selectionArgs, null);
        Long count = null;
        if (countCursor != null)
        {
            try
            {
                if (countCursor.moveToFirst())
                {
                    count = countCursor.getLong(0);
                }
            }
            catch (Throwable throwable)
            {
                CloseableKt.closeFinally(countCursor, throwable);
                throw throwable;
            }
            countCursor.close();
        }
        // Throws when the count query returns no cursor or no row.
        Intrinsics.checkNotNull(count);
        eventCount = count;
        Context context = requireActivity();
        // The data store is bound to the same row URI as the account query, so preference values
        // are read from and written to this calendar's row.
        CalendarPrefs prefs = new CalendarPrefs();
        prefs.contentResolver = context.getContentResolver();
        Uri prefsUri = ContentUris.withAppendedId(calendarsUri, calendarId);
        Intrinsics.checkNotNullExpressionValue(prefsUri, "withAppendedId(...)");
        prefs.uri = prefsUri;
        // Must be installed before the keyed preferences below are created, so synchronize,
        // visible, color and displayName are stored in the calendar row.
        getPreferenceManager().setPreferenceDataStore(prefs);
        Context screenContext = getPreferenceManager().getContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(screenContext);
        Account localCheckAccount = account;
        if (localCheckAccount == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("account");
            throw null;
        }
        // True for LOCAL accounts; it decides which preferences are added further down.
        boolean flag = Intrinsics.areEqual(localCheckAccount.type, "LOCAL");
        CalendarPrefs dataStore = prefs;
        Intrinsics.checkNotNull(dataStore);
        // The row's current color, with -1 used when none is stored; it tints the circle icon.
        int color = dataStore.getInt("color", -1);
        Account typeAccount = account;
        if (typeAccount == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("account");
            throw null;
        }
        // Takes the first authenticator whose type equals the account type. If none matches,
        // authenticatorInfo stays null: the label is passed as null and the configure entry is
        // left out.
        AuthenticatorDescription[] authenticatorTypes = AccountManager.get(getContext()).getAuthenticatorTypes();
        Intrinsics.checkNotNull(authenticatorTypes);
        AuthenticatorDescription description = null;
        for (AuthenticatorDescription candidate : authenticatorTypes)
        {
            if (Intrinsics.areEqual(candidate.type, typeAccount.type))
            {
                description = candidate;
                break;
            }
        }
        AuthenticatorInfo authenticatorInfo;
        if (description != null)
        {
            try
            {
                // With no activity attached there is no PackageManager, so the label, icon and
                // intent all end up null.
                Context activityContext = getActivity();
                PackageManager packageManager;
                if (activityContext != null)
                {
                    packageManager = activityContext.getPackageManager();
                }
                else
                {
                    packageManager = null;
                }
                Resources resources;
                String label;
                // getResourcesForApplication throws NameNotFoundException when the authenticator's
                // package is missing; the catch below handles it.
                if (packageManager != null
                        && (resources = packageManager.getResourcesForApplication(description.packageName)) != null)
                {
                    label = resources.getString(description.labelId);
                }
                else
                {
                    label = null;
                }
                Drawable icon = packageManager != null
                        ? packageManager.getDrawable(description.packageName, description.iconId, null) : null;
                Intent launchIntent = packageManager != null
                        ? packageManager.getLaunchIntentForPackage(description.packageName) : null;
                authenticatorInfo = new AuthenticatorInfo(label, icon, launchIntent);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                // The exception text is shown in a dialog, and the screen is still built without
                // account details.
                FragmentActivity activity = requireActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(String.valueOf(e));
                builder.create().show();
                authenticatorInfo = null;
            }
        }
        else
        {
            authenticatorInfo = null;
        }
        Preference synchronizePreference = new SwitchPreference(screenContext, null);
        synchronizePreference.setKey("synchronize");
        synchronizePreference.setTitle(getString(R.string.preferences_calendar_synchronize));
        Preference visiblePreference = new SwitchPreference(screenContext, null);
        visiblePreference.setKey("visible");
        visiblePreference.setTitle(getString(R.string.preferences_calendar_visible));
        Preference colorPreference = new Preference(screenContext, null);
        colorPreference.setKey("color");
        colorPreference.setTitle(getString(R.string.preferences_calendar_color));
        Drawable circle = requireContext().getDrawable(R.drawable.circle);
        Intrinsics.checkNotNull(circle);
        // mutate gives the drawable its own state, so the tint does not spread to other users of
        // the circle resource. The same instance is then set as the icon.
        Drawable mutated = circle.mutate();
        Intrinsics.checkNotNullExpressionValue(mutated, "mutate(...)");
        mutated.setTint(color);
        colorPreference.setIcon(circle);
        colorPreference.setOnPreferenceClickListener(new ColorPreferenceListener(this));
        EditTextPreference displayNamePreference = new EditTextPreference(screenContext, null);
        displayNamePreference.setKey("displayName");
        displayNamePreference.setTitle(getString(R.string.preferences_calendar_display_name));
        displayNamePreference.setDialogTitle(getString(R.string.preferences_calendar_display_name));
        displayNamePreference.setOnPreferenceChangeListener(new DisplayNameListener(this));
        // Delete has no key, so it stores nothing in the data store; only its click listener acts.
        Preference deletePreference = new Preference(screenContext, null);
        deletePreference.setTitle(getString(R.string.preferences_calendar_delete));
        deletePreference.setOnPreferenceClickListener(new DeleteCalendarClickListener(this));
        Preference configurePreference = new Preference(screenContext, null);
        configurePreference.setTitle(getString(R.string.preferences_calendar_configure_account,
                authenticatorInfo != null ? authenticatorInfo.label : null));
        configurePreference.setIntent(authenticatorInfo != null ? authenticatorInfo.intent : null);
        PreferenceCategory infoCategory = new PreferenceCategory(screenContext, null);
        infoCategory.setTitle(getString(R.string.preferences_calendar_info_category));
        Preference eventCountPreference = new Preference(screenContext, null);
        eventCountPreference.setTitle(getString(R.string.preferences_calendar_number_of_events, Long.valueOf(eventCount)));
        eventCountPreference.setSelectable(false);
        Preference accountPreference = new Preference(screenContext, null);
        accountPreference.setTitle(getString(R.string.preferences_calendar_account,
                authenticatorInfo != null ? authenticatorInfo.label : null));
        accountPreference.setIcon(authenticatorInfo != null ? authenticatorInfo.icon : null);
        accountPreference.setSelectable(false);
        Preference localAccountPreference = new Preference(screenContext, null);
        localAccountPreference.setTitle(getString(R.string.preferences_calendar_account_local));
        localAccountPreference.setSelectable(false);
        Preference offlinePreference = new Preference(screenContext, null);
        offlinePreference.setTitle(getString(R.string.preferences_list_add_offline_message));
        offlinePreference.setSelectable(false);
        // Example: a LOCAL calendar shows visible, color, display name and delete, then an info
        // category with the event count and the local-account and offline notes. A synced calendar
        // shows synchronize, visible and color, plus configure when a launch intent exists. Its
        // info category holds the event count and the account entry.
        if (!flag)
        {
            screen.addPreference(synchronizePreference);
        }
        screen.addPreference(visiblePreference);
        screen.addPreference(colorPreference);
        if (flag)
        {
            screen.addPreference(displayNamePreference);
            screen.addPreference(deletePreference);
        }
        // Configure is added only when the authenticator package has a launch intent and the
        // account is not local.
        if ((authenticatorInfo != null ? authenticatorInfo.intent : null) != null && !flag)
        {
            screen.addPreference(configurePreference);
        }
        // The category is added to the screen first, so it is attached to the preference manager
        // before its children are added.
        screen.addPreference(infoCategory);
        infoCategory.addPreference(eventCountPreference);
        if (flag)
        {
            infoCategory.addPreference(localAccountPreference);
            infoCategory.addPreference(offlinePreference);
        }
        else
        {
            infoCategory.addPreference(accountPreference);
        }
        // Called last, so the screen is shown only after it is complete.
        setPreferenceScreen(screen);
    }
}
