/*
 * Token field for Contact objects, fed by a ContactSuggestionAdapter built in setData and read
 * through getInputText for text not yet turned into a token. ReceptionInputView drives it: it adds
 * tokens, scans getObjects for duplicate emails and calls performCompletion once typed text passes
 * validation.
 */
package com.obmevik.emailavn.ui.compose.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obmevik.emailavn.data.entity.Contact;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.TokenClickMode;
import unnamed.TokenInputView;
import unnamed.StringUtils;
import unnamed.ContactSuggestionAdapter;

public final class ReceptionTokenCompleteViews extends TokenInputView<Contact> {

    /**
     * Passed to the adapter as its flag argument, and it is always 0.
     */
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    public ReceptionTokenCompleteViews(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setData(List<? extends Contact> datas) {
        // Suggestions appear after one typed character, the token view refuses duplicates, and
        // tapping a token uses the Select click style.
        setThreshold(1);
        allowDuplicates = false;
        setTokenClickStyle(TokenClickMode.Select);
        Context context = getContext();
        // The adapter gets its own copy of the list, while allContacts keeps the caller's list
        // itself.
        ContactSuggestionAdapter adapter = new ContactSuggestionAdapter(context, R.layout.item_suggess_account_small, defaultFlag, new ArrayList<Contact>(datas));
        adapter.allContacts = datas;
        setAdapter(adapter);
    }

    public final String getInputText() {
        String input = getCompletionText();
        // Null completion text comes back as "", so callers can test isEmpty without a null check.
        if (input != null) {
            return StringUtils.trim(input).toString();
        }
        return "";
    }

    /** Each recipient shows as a chip with its avatar and name. */
    @Override
    protected final View getViewForObject(Contact contact) {
        ItemTokenView view = new ItemTokenView(getContext(), null);
        view.setText(contact);
        return view;
    }

    /** Typed text that is not a suggestion becomes a contact with that address. */
    @Override
    protected final Contact defaultObject(String completionText) {
        return new Contact(completionText);
    }
}
