/*
 * Runs a dialog that lists the app's languages and saves the user's choice. When the view is
 * created, the list is built from a fixed table of language codes: each code becomes that locale's
 * own display name, the names are sorted, and a "Default" row goes on top, with the checked row
 * taken from the stored position. On OK, a changed position is saved, the chosen name is mapped
 * back to its code, and the code is stored and applied to the activity and the dialog's context.
 * If a host settings screen was given, it is then finished with a change-language result.
 */
package com.obmevik.emailavn.ui.dialog.changelanguage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obmevik.emailavn.ui.setting.SettingActivity;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import unnamed.AbstractDecoder;
import com.obmevik.emailavn.ui.base.BaseDialogFragment;
import unnamed.AppContextHolder;
import unnamed.ActivityHolder;
import unnamed.RangeUtils;
import unnamed.StringUtils2;

public class ChangeLanguageDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv_change_language)
    RecyclerView rcvChangeLanguage;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    public Unbinder unbinder;
    public ChangeLanguageAdapter adapter;

    public ActivityHolder activityHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_language_dialog, container, false);
        // Binding has to happen before initData, because initData reads rcvChangeLanguage.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        adapter = new ChangeLanguageAdapter();
        adapter.selectedPosition = 0;
        adapter.languages = new ArrayList<String>();
        this.adapter = adapter;
        // The stored position is an index into the sorted list, with "Default" at 0, so it points
        // to the same language only while the code table and the sort order stay unchanged. When
        // nothing was stored, 0 is used.
        int selectedLanguagePosition = AbstractDecoder.getInt(AppContextHolder.instance.context, "KEY_SELECTED_LANGUAGE_POSITION", 0).intValue();
        adapter.selectedPosition = selectedLanguagePosition;
        initLanguages(adapter);
        rcvChangeLanguage.setAdapter(adapter);
        rcvChangeLanguage.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initLanguages(ChangeLanguageAdapter adapter) {
        ArrayList<String> languages = new ArrayList<>();
        String[] languageKeys = StringUtils2.languageCodes;
        // Reads exactly the first 60 codes, so the table must hold at least 60 entries or this
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 60; i++) {
            String localeString = languageKeys[i];
            String[] parts = localeString.split("-");
            // A code with a hyphen is split into language and country, so "en-US" becomes
            // Locale("en", "US"). A code without a hyphen is used whole as the language.
            Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(localeString);
            // The name is given in its own language: for example "fr" gives "français", which the
            // loop below turns into "Français".
            String displayLanguage = locale.getDisplayName(locale);
            // Capitalize the first letter of every word
            StringBuilder builder = new StringBuilder();
            boolean toUpper = true;
            for (char c : displayLanguage.toCharArray()) {
                c = toUpper ? Character.toUpperCase(c) : Character.toLowerCase(c);
                builder.append(c);
                // A letter is upper-cased only right after a space, apostrophe, hyphen or slash.
                // Any other letter, including one right after "(", is lower-cased.
                toUpper = " '-/".indexOf(c) >= 0;
            }
            languages.add(builder.toString());
        }
        Collections.sort(languages);
        // Added after sorting, so "Default" always stays at index 0.
        languages.add(0, "Default");
        adapter.languages = languages;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        int selectedLanguagePosition;
        String language;
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_ok:
                selectedLanguagePosition = adapter.selectedPosition;
                int mSelectedLanguagePosition = AbstractDecoder.getInt(AppContextHolder.instance.context, "KEY_SELECTED_LANGUAGE_POSITION", 0).intValue();
                // Choosing the position that is already stored just closes the dialog, without
                // saving or applying anything.
                if (selectedLanguagePosition == mSelectedLanguagePosition) {
                    dismissDialog();
                    return;
                }
                int position = adapter.selectedPosition;
                if (!RangeUtils.isEmpty(adapter.languages)) {
                    language = adapter.languages.get(adapter.selectedPosition);
                } else {
                    language = "Default";
                }
                selectedLanguagePosition = position;
                AbstractDecoder.putInt(AppContextHolder.instance.context, "KEY_SELECTED_LANGUAGE_POSITION", selectedLanguagePosition);
                // The list holds re-capitalized names, so they are matched with equalsIgnoreCase
                // against the raw display names rebuilt the same way. "Default" is stored as it is
                // and skips this lookup.
                if (!"Default".equalsIgnoreCase(language)) {
                    // Map the display name back to its language code, falling back to English
                    String languageCode = "en";
                    String[] languageKeys = StringUtils2.languageCodes;
                    for (int i = 0; i < 60; i++) {
                        String localeString = languageKeys[i];
                        String[] parts = localeString.split("-");
                        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(localeString);
                        String displayLanguage = locale.getDisplayName(locale);
                        if (language.equalsIgnoreCase(displayLanguage)) {
                            languageCode = localeString;
                            break;
                        }
                    }
                    language = languageCode;
                }

                FragmentActivity requireActivity = getActivity();
                // The value stored and applied is a code such as "en-US", or the word "Default"
                // for the first row.
                AbstractDecoder.putString(requireActivity, "com.emailonline.officemail.amoemailLANGUAGE_SELECTED", language);

                StringUtils2.setActivityLocale(requireActivity, language);
                StringUtils2.setContextLocale(getContext(), language);

                // When the dialog was given a holder, its host is cast to SettingActivity, given
                // RESULT_OK with the ACTION_CHANGE_LANGUAGE action, and finished. A host of any
                // other type throws ClassCastException.
                if (activityHolder != null) {
                    Activity activity = (SettingActivity) activityHolder.host;
                    Intent intent = new Intent();
                    intent.setAction("ACTION_CHANGE_LANGUAGE");
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }

                dismissDialog();
                break;
        }
    }
}
