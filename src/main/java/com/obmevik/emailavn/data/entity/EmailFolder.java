package com.obmevik.emailavn.data.entity;

import android.content.Context;

import com.emailonline.officemail.amoemail.R;

import jakarta.mail.URLName;

/**
 * A folder of an account (kept in Account.listAnotherFolder). folderType: 1 inbox, 2 sent,
 * 3 drafts, 4 spam, 5 trash, 6 the local outbox, 7 any other folder.
 */
public class EmailFolder {
    public String displayName;
    public String parentName;
    /** The folder's full name on the server. */
    public String apiName;
    public String[] attrs;
    /** The server folder's address, kept while it is open; not stored. */
    public transient URLName urlName;
    public int folderType;

    public EmailFolder() {
    }

    public EmailFolder(String displayName, String parentName, String apiName, String[] attrs,
                       URLName urlName, int folderType) {
        this.displayName = displayName;
        this.parentName = parentName;
        this.apiName = apiName;
        this.attrs = attrs;
        this.urlName = urlName;
        this.folderType = folderType;
    }

    /** The localized name of a standard folder, else the folder's own display name. */
    public String getDisplayName(Context context) {
        switch (folderType) {
            case 1:
                return context.getString(R.string.str_inbox_display_name);
            case 2:
                return context.getString(R.string.str_sent_display_name);
            case 3:
                return context.getString(R.string.str_drafts_display_name);
            case 4:
                return context.getString(R.string.str_spam_display_name);
            case 5:
                return context.getString(R.string.str_trash_display_name);
            case 6:
                return context.getString(R.string.str_outbox_mail);
            default:
                return displayName;
        }
    }
}
