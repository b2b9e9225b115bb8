/*
 * Static helpers for the mail app's screens and settings. They format timestamps for lists and the
 * last-sync label, decode MIME encoded-words in header text, filter and convert email lists, and
 * manage one shared ProgressDialog that showProgress replaces and dismissProgress clears. The
 * current account, the set of informed email ids and the push-id map are stored as Gson JSON
 * strings through PrefUtils, with each save method writing the key its get method reads. Resources
 * and preferences come from the static holders BaseApplication.instance and
 * AppContextHolder.instance, so those must be set before any call.
 */
package com.obmevik.emailavn.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.obmevik.emailavn.common.BaseApplication;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.BlackContact;
import com.obmevik.emailavn.data.entity.Email;
import com.emailonline.officemail.amoemail.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import jakarta.mail.internet.MimeUtility;

import java.lang.reflect.Type;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppContextHolder;
import unnamed.Logger;
import unnamed.PrefUtils;
import unnamed.StringUtils3;
import unnamed.TimeUtils;

public abstract class Utils {

    /**
     * At most one dialog is tracked at a time; showProgress dismisses the previous one before
     * storing a new one.
     */
    public static ProgressDialog progressDialog;

    public static String getLastSyncText(FragmentActivity fragmentActivity, long time) {
        // Zero or negative times give an empty string; otherwise the text is the localized prefix,
        // ": " and the formatRelativeTime result.
        if (time > 0) {
            return StringUtils3.concat(fragmentActivity.getString(R.string.str_last_sync_prefix), ": ", formatRelativeTime(fragmentActivity, time));
        }
        return "";
    }

    // Decodes MIME encoded-words (=?charset?encoding?text?=) found anywhere in the text.
    public static String decodeEncodedWords(String str) {
        // The three groups are charset, encoding and encoded text; all matches are collected
        // before any replacement is made.
        Matcher matcher = Pattern.compile("=\\?([^?]+)\\?([^?]+)\\?([^?]+)\\?=").matcher(str);
        ArrayList arrayList = new ArrayList();
        while (matcher.find()) {
            arrayList.add(matcher.group(0));
        }
        if (arrayList.size() > 0) {
            try {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str2 = (String) it.next();
                    // String.replace swaps every occurrence, so a repeated encoded-word is decoded
                    // on its first pass. If any decode throws, the loop stops and the string is
                    // returned with only the earlier replacements applied.
                    str = str.replace(str2, MimeUtility.decodeText(str2));
                }
            } catch (Exception ex) {
            }
            return str;
        }
        return str;
    }

    public static void dismissProgress() {
        ProgressDialog progressDialog2 = progressDialog;
        if (progressDialog2 != null) {
            try {
                if (progressDialog2.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when dismiss throws, so a broken dialog is not kept.
            progressDialog = null;
        }
    }

    /**
     * Returns a new list of the unread emails in their original order; the input list is not
     * changed.
     */
    public static ArrayList filterUnread(List<Email> list) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            Email email = (Email) list.get(i);
            if (email.isUnRead) {
                arrayList.add(email);
            }
        }
        return arrayList;
    }

    public static ArrayList toBlackContacts(ArrayList<Email> arrayList) {
        ArrayList<BlackContact> arrayList2 = new ArrayList<>();
        for (Email next : arrayList) {
            // One entry per email, in order, built from the sender address, the owning account's
            // email and the date; the same sender can appear more than once.
            arrayList2.add(new BlackContact(next.fromAddress, next.accountEmail, next.dateLong));
        }
        return arrayList2;
    }

    public static int getColor2(int i) {
        return BaseApplication.instance.getAppContext().getResources().getColor(i);
    }

    public static Account getCurrentAccount() {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Account>() {
            }.getType();
            String json = PrefUtils.getStringPref(BaseApplication.instance.getAppContext().getApplicationContext(), "CURRENT_ACCOUNT", "");
            // A missing or empty preference gives a fresh Account, and so does any exception while
            // reading or parsing.
            if (json != null && !json.isEmpty()) {
                return (Account) gson.fromJson(json, type);
            }
            return new Account();
        } catch (Exception unused) {
            return new Account();
        }
    }

    public static HashSet getInformedEmailIds() {
        try {
            // When the key is absent, Gson receives null and returns null rather than an empty
            // set; only an exception yields a new empty HashSet.
            return (HashSet) new Gson().fromJson(PrefUtils.getStringPref(AppContextHolder.instance.context, "KEY_INFORMED_EMAIL_IDS", null), new TypeToken<HashSet<String>>() {
            }.getType());
        } catch (Exception e) {
            Logger.log("Utils", "getKeyInformedEmailId: error ", e.getMessage());
            e.printStackTrace();
            return new HashSet();
        }
    }

    public static HashMap getPushIdMap() {
        try {
            // As with the informed ids, an absent key yields null, and only an exception yields an
            // empty HashMap.
            return (HashMap) new Gson().fromJson(PrefUtils.getStringPref(AppContextHolder.instance.context, "key_list_push_id", null), new TypeToken<HashMap<String, Long>>() {
            }.getType());
        } catch (Exception e) {
            Logger.log("Utils", "getKeyListPushId: error ", e.getMessage());
            e.printStackTrace();
            return new HashMap();
        }
    }

    public static String getMonthName(long j) {
        Date date = new Date(j);
        date.setTime(j);
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        String str = "wrong";
        // Field 2 is Calendar.MONTH, counted from 0, so a March timestamp gives index 2 and
        // returns months[2] for the default locale. "wrong" is returned only for an index above
        // 11.
        int i = instance.get(2);
        String[] months = new DateFormatSymbols().getMonths();
        if (i <= 11) {
            str = months[i];
        }
        return str;
    }

    public static String getString2(int i) {
        return BaseApplication.instance.getAppContext().getResources().getString(i);
    }

    public static boolean isNewMailNotifyEnabled() {
        try {
            // The preference defaults to true when unset, and a failed read also counts as
            // enabled.
            return PrefUtils.getBooleanPref(AppContextHolder.instance.context, "KEY_ENABLE_NOTIFY_NEW_MAIL", Boolean.TRUE);
        } catch (Exception unused) {
            return true;
        }
    }

    public static boolean isNotifySoundEnabled() {
        // Defaults to true when unset; unlike isNewMailNotifyEnabled, a read error is not caught
        // here.
        return PrefUtils.getBooleanPref(BaseApplication.instance.getAppContext(), "KEY_ENABLE_NOTIFY_SOUND", Boolean.TRUE);
    }

    public static boolean isNotHiddenTypeA(int i) {
        // Returns false for 2, 3 and 6 and true for every other value; isNotHiddenTypeB checks the
        // same three values in a different order and gives identical results.
        return !Arrays.asList(new Integer[]{3, 6, 2}).contains(Integer.valueOf(i));
    }

    public static boolean isNotHiddenTypeB(int i) {
        return !Arrays.asList(new Integer[]{3, 2, 6}).contains(Integer.valueOf(i));
    }

    public static boolean isDifferentIgnoreCase(String str, String str2) {
        // Returns true only when both strings are non-empty and differ ignoring case, so "A" and
        // "a" give false, as does a null or empty argument.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return false;
        }
        return !str.equalsIgnoreCase(str2);
    }

    public static ArrayList copyWithoutFirst(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        // A null, empty or one-element list gives an empty result; [a, b, c] gives [b, c].
        if (arrayList != null && 1 < arrayList.size()) {
            for (int i = 1; i < arrayList.size(); i++) {
                arrayList2.add(arrayList.get(i));
            }
        }
        return arrayList2;
    }

    public static String formatRelativeTime(Context context, long j) {
        if (j <= 0 || context == null) {
            return "";
        }
        // A timestamp in [start of today, start + 86400000 ms) shows a clock time, such as "14:05"
        // in 24-hour mode or "02:05 PM" otherwise. The 24 hours before today show the "yesterday"
        // string.
        if (TimeUtils.getStartOfToday() <= j && j < TimeUtils.getStartOfToday() + 86400000) {
            return (DateFormat.is24HourFormat(context) ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("hh:mm a")).format(Long.valueOf(j));
        } else if (TimeUtils.getStartOfToday() - 86400000 <= j && j < TimeUtils.getStartOfToday()) {
            return context.getString(R.string.str_title_yesterday);
        } else {
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(j);
            Calendar instance2 = Calendar.getInstance();
            // Field 1 is Calendar.YEAR. Any other time, including one after today, shows the day
            // and month name, plus ", yyyy" when its year is not the current year.
            if (instance.get(1) != instance2.get(1)) {
                return new SimpleDateFormat("dd").format(Long.valueOf(j)) + " " + getMonthName(j) + ", " + new SimpleDateFormat("yyyy").format(Long.valueOf(j));
            }
            return new SimpleDateFormat("dd").format(Long.valueOf(j)) + " " + getMonthName(j);
        }
    }

    public static void saveCurrentAccount(Account account) {
        // A null account is ignored and the previously saved value is kept.
        if (account != null) {
            Gson gson = new Gson();
            PrefUtils.putStringPref(BaseApplication.instance.getAppContext(), "CURRENT_ACCOUNT", gson.toJson(account, new TypeToken<Account>() {
            }.getType()));
        }
    }

    /** The address of the current account, read back by AccountRepository.getCurrentEmail. */
    public static void saveCurrentAccountEmail(String email) {
        PrefUtils.putStringPref(BaseApplication.instance.getAppContext(), "CURRENT_ACCOUNT_EMAIL", email);
    }

    public static void saveInformedEmailIds(HashSet<String> hashSet) {
        // Writes the key that getInformedEmailIds reads.
        PrefUtils.putStringPref(AppContextHolder.instance.context, "KEY_INFORMED_EMAIL_IDS", new Gson().toJson(hashSet, new TypeToken<HashSet<String>>() {
        }.getType()));
    }

    public static void savePushIdMap(HashMap<String, Long> hashMap) {
        // Writes the key that getPushIdMap reads.
        PrefUtils.putStringPref(AppContextHolder.instance.context, "key_list_push_id", new Gson().toJson(hashMap, new TypeToken<HashMap<String, Long>>() {
        }.getType()));
    }

    public static void showProgress(Context context, String str) {
        try {
            dismissProgress();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(str);
            // Neither the back key nor an outside touch closes the dialog, so dismissProgress must
            // be called to remove it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            // Failures are logged and swallowed; the field may then hold a dialog that was never
            // shown.
            Logger.log("Utils showProgress failed ", e.getMessage());
            e.printStackTrace();
        }
    }

    public static void showToast(final Context context, final String str) {
        // A null or empty message, or a null context, shows nothing.
        if (str != null && !str.isEmpty() && context != null) {
            final Toast makeText = Toast.makeText(context, str, 0);
            // Gravity 17 is Gravity.CENTER, with the toast moved 230 pixels down from center; the
            // duration 0 passed above is Toast.LENGTH_SHORT.
            makeText.setGravity(17, 0, 230);
            makeText.show();
        }
    }
}
