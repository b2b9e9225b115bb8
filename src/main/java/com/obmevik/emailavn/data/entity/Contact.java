package com.obmevik.emailavn.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * An address with an optional display name; the Contact table and the address lists of an Email.
 */
public class Contact implements Serializable, Parcelable {
    public String email;

    public String name;

    public Contact() {
    }

    public Contact(String email) {
        this.email = email;
    }

    public Contact(String email, String name) {
        this.email = email;
        this.name = name;
    }

    /** The name shown for the address: the name, or the address when there is none. */
    public String getDisplayInfo() {
        return TextUtils.isEmpty(name) ? email : name;
    }

    protected Contact(Parcel in) {
        email = in.readString();
        name = in.readString();
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(name);
    }
}
