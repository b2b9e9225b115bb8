package com.obmevik.emailavn.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obmevik.emailavn.utils.Utils;

import java.util.ArrayList;

/**
 * One message in one folder: a row of the Email table, keyed by (emailId, folderName). The
 * address and attachment lists are stored as JSON.
 */
public class Email implements Parcelable {
    public String emailId;
    public boolean isUnRead;
    public boolean isFlagged;
    public boolean isContainAttachment;
    public long dateLong;
    public String snippet;
    public String subject;
    public String accountEmail;
    public String body;
    public String date;
    public String fromAddress;
    public String fromName;
    public String subjectRemoveAccent;
    public String fromNameRemoveAccent;
    public String snippetRemoveAccent;
    public String folderName;
    /** 1 for a mail; the mail lists read only rows of type 1. */
    public int type = 1;
    public ArrayList<Contact> toAddress;
    public ArrayList<Contact> ccAddress;
    public ArrayList<Contact> bccAddress;
    public ArrayList<EmailAttachmentFile> attachFiles;
    public String emailServerId;
    public int syncWithServerState;
    /** Selection in the mail list; not a column. */
    public transient boolean isSelected;
    /** A draft the compose screen made (true) or one reopened from the Drafts folder; not a column. */
    public transient boolean isSaveLocal;

    public Email() {
    }

    /** A new mail with no recipients yet. */
    public Email(String emailId) {
        this.emailId = emailId;
        this.toAddress = new ArrayList<>();
    }

    /** A copy of every column; the lists are new lists holding the same items. */
    public Email(Email other) {
        emailId = other.emailId;
        isUnRead = other.isUnRead;
        isFlagged = other.isFlagged;
        isContainAttachment = other.isContainAttachment;
        dateLong = other.dateLong;
        snippet = other.snippet;
        subject = other.subject;
        accountEmail = other.accountEmail;
        body = other.body;
        date = other.date;
        fromAddress = other.fromAddress;
        fromName = other.fromName;
        subjectRemoveAccent = other.subjectRemoveAccent;
        fromNameRemoveAccent = other.fromNameRemoveAccent;
        snippetRemoveAccent = other.snippetRemoveAccent;
        folderName = other.folderName;
        type = other.type;
        toAddress = copy(other.toAddress);
        ccAddress = copy(other.ccAddress);
        bccAddress = copy(other.bccAddress);
        attachFiles = copy(other.attachFiles);
        emailServerId = other.emailServerId;
        syncWithServerState = other.syncWithServerState;
    }

    /**
     * The type of the mail's folder in the current account: 1 inbox, 2 sent, 3 drafts, 4 spam,
     * 5 trash, 6 outbox, 7 any other folder.
     */
    public int getFolderType() {
        Account account = Utils.getCurrentAccount();
        if (folderName.equals(account.getFolderNameInbox())) {
            return 1;
        }
        if (folderName.equals(account.getFolderNameSent())) {
            return 2;
        }
        if (folderName.equals(account.getFolderNameSpam())) {
            return 4;
        }
        if (folderName.equals(account.getFolderNameDraft())) {
            return 3;
        }
        if (folderName.equals(account.getFolderNameTrash())) {
            return 5;
        }
        return folderName.equals(account.getFolderNameOutbox()) ? 6 : 7;
    }

    private static <T> ArrayList<T> copy(ArrayList<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    protected Email(Parcel in) {
        emailId = in.readString();
        isUnRead = in.readByte() != 0;
        isFlagged = in.readByte() != 0;
        isContainAttachment = in.readByte() != 0;
        dateLong = in.readLong();
        snippet = in.readString();
        subject = in.readString();
        accountEmail = in.readString();
        body = in.readString();
        date = in.readString();
        fromAddress = in.readString();
        fromName = in.readString();
        subjectRemoveAccent = in.readString();
        fromNameRemoveAccent = in.readString();
        snippetRemoveAccent = in.readString();
        folderName = in.readString();
        type = in.readInt();
        toAddress = (ArrayList<Contact>) in.readSerializable();
        ccAddress = (ArrayList<Contact>) in.readSerializable();
        bccAddress = (ArrayList<Contact>) in.readSerializable();
        attachFiles = in.createTypedArrayList(EmailAttachmentFile.CREATOR);
        emailServerId = in.readString();
        syncWithServerState = in.readInt();
    }

    public static final Creator<Email> CREATOR = new Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel in) {
            return new Email(in);
        }

        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailId);
        dest.writeByte((byte) (isUnRead ? 1 : 0));
        dest.writeByte((byte) (isFlagged ? 1 : 0));
        dest.writeByte((byte) (isContainAttachment ? 1 : 0));
        dest.writeLong(dateLong);
        dest.writeString(snippet);
        dest.writeString(subject);
        dest.writeString(accountEmail);
        dest.writeString(body);
        dest.writeString(date);
        dest.writeString(fromAddress);
        dest.writeString(fromName);
        dest.writeString(subjectRemoveAccent);
        dest.writeString(fromNameRemoveAccent);
        dest.writeString(snippetRemoveAccent);
        dest.writeString(folderName);
        dest.writeInt(type);
        dest.writeSerializable(toAddress);
        dest.writeSerializable(ccAddress);
        dest.writeSerializable(bccAddress);
        dest.writeTypedList(attachFiles);
        dest.writeString(emailServerId);
        dest.writeInt(syncWithServerState);
    }
}
