package com.obmevik.emailavn.data.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.io.File;

/**
 * An attachment of an Email (kept in its attachFiles JSON): a part on the server (id, name, size)
 * or a local file to send (path), and where it was downloaded to. Only the @Expose fields are read
 * back from the JSON (EmailJsonConverter.attachmentsFromJson).
 */
public class EmailAttachmentFile implements Parcelable {
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public String path;
    @Expose
    public long size;
    @Expose
    private String pathDownloaded;
    /** A preview picked while composing; not stored. */
    public transient Bitmap thumbnail;

    public EmailAttachmentFile() {
    }

    /** The part's name, or the file name of the local path when the part has none. */
    public String getName() {
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(path)) {
            return new File(path).getName();
        }
        return name;
    }

    /** The part's size, or the length of the local file when the size is not known. */
    public long getSize() {
        if (size <= 0 && !TextUtils.isEmpty(path)) {
            return new File(path).length();
        }
        return size;
    }

    public String getPathDownloaded() {
        return pathDownloaded;
    }

    public void setPathDownloaded(String pathDownloaded) {
        this.pathDownloaded = pathDownloaded;
    }

    protected EmailAttachmentFile(Parcel in) {
        id = in.readString();
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        pathDownloaded = in.readString();
    }

    public static final Creator<EmailAttachmentFile> CREATOR = new Creator<EmailAttachmentFile>() {
        @Override
        public EmailAttachmentFile createFromParcel(Parcel in) {
            return new EmailAttachmentFile(in);
        }

        @Override
        public EmailAttachmentFile[] newArray(int size) {
            return new EmailAttachmentFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeString(pathDownloaded);
    }
}
