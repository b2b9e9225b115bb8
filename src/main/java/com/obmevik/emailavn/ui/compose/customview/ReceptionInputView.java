/*
 * Recipient row for the compose screen, with a title, an optional dropdown arrow and a token field
 * of Contact chips. loadAttributes reads the title and the dropdown flag from styled attributes,
 * and updateViews applies them. Every add method compares email addresses against the tokens
 * already present, posts each contact that is new and checks it again before PostTask runs.
 * Clicking the arrow toggles the expanded flag, shows or hides the Cc/Bcc container on the owning
 * compose activity and rotates the arrow.
 */
package com.obmevik.emailavn.ui.compose.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.ui.compose.ComposeMailActivity;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttrSets;
import com.obmevik.emailavn.ui.customview.BaseCustomView;
import unnamed.DialogHost;
import unnamed.PostTask;
import unnamed.ReceptionListener;

public class ReceptionInputView extends BaseCustomView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_dropdown)
    ImageView imgDropdown;
    @BindView(R.id.token_complete_view)
    ReceptionTokenCompleteViews tokenCompleteView;
    /**
     * Replaced in loadAttributes, and TypedArray.getString returns null when the attribute is not
     * set.
     */
    public String title = "";
    public boolean showDropdown;
    /**
     * Whether the Cc/Bcc container is shown; onViewClicked toggles it and setDropDownIconState
     * sets it.
     */
    public boolean expanded;
    public ReceptionListener listener;

    public ReceptionInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onPostInit() {
    }

    @Override
    public final void loadAttributes(AttributeSet attributeSet) {
        // Index 1 holds the title and index 0 the dropdown flag, which defaults to false;
        // recycling in finally returns the array even if a read throws.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, AttrSets.receptionInputView, 0, 0);
        try {
            title = typedArray.getString(1);
            showDropdown = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_compose_reception;
    }

    @Override
    public final void updateViews() {
        tvTitle.setText(title);
        imgDropdown.setVisibility(showDropdown ? View.VISIBLE : View.GONE);
    }

    public void setListener(ReceptionListener listener) {
        this.listener = listener;
    }

    public ArrayList<Contact> getListContact() {
        // The copy means callers can change the returned list without touching the tokens.
        return new ArrayList<>(tokenCompleteView.getObjects());
    }

    public void setData(List<Contact> datas) {
        tokenCompleteView.setData(datas);
    }

    /**
     * Duplicates are matched by exact, case-sensitive email. The add is posted to the token view's
     * queue and checked again when it runs, so contacts from earlier posts count too.
     */
    public final void addContact(Contact contact) {
        if (containsContact(contact)) {
            return;
        }
        postAdd(contact);
    }

    /**
     * Skips contacts that are already tokens and any whose email equals excludeContact's, so
     * excludeContact must not be null.
     */
    public final void addContactsExcluding(ArrayList<Contact> contacts, Contact excludeContact) {
        for (Contact contact : contacts) {
            if (containsContact(contact) || contact.email.equals(excludeContact.email)) {
                continue;
            }
            postAdd(contact);
        }
    }

    public final void addContacts(List<Contact> contacs) {
        for (Contact contact : contacs) {
            addContact(contact);
        }
    }

    /** The check runs again when the post runs, so contacts from earlier pending posts count. */
    private void postAdd(Contact contact) {
        tokenCompleteView.post(() -> {
            if (!containsContact(contact)) {
                new PostTask(4, tokenCompleteView, contact).run();
            }
        });
    }

    /**
     * Linear scan over the current tokens, and contact.email must be non-null because equals is
     * called on it.
     */
    public final boolean containsContact(Contact contact) {
        for (Contact other : tokenCompleteView.getObjects()) {
            if (contact.email.equals(other.email)) {
                return true;
            }
        }
        return false;
    }

    public final boolean validateInput(String alertMessage) {
        String text = tokenCompleteView.getInputText();
        if (!text.isEmpty()) {
            if (Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()) {
                tokenCompleteView.performCompletion();
            } else {
                Toast.makeText(getContext(), alertMessage, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    public void setDropDownIconState(boolean expanded) {
        this.expanded = expanded;
        // Keeps the arrow in step with the flag by flipping it 180 degrees while expanded.
        imgDropdown.setRotation(expanded ? 180 : 0);
    }

    @OnClick(R.id.img_dropdown)
    public void onViewClicked() {
        // The flag flips first so that the container and the arrow both follow the new state.
        // listener must be a DialogHost whose owner is a ComposeMailActivity, or the casts throw.
        expanded = !expanded;
        ((ComposeMailActivity) ((DialogHost) listener).owner).llCcBccContainer.setVisibility(expanded ? VISIBLE : GONE);
        setDropDownIconState(expanded);
    }

    public final boolean isTokenListEmpty() {
        return tokenCompleteView.getObjects().isEmpty();
    }
}
