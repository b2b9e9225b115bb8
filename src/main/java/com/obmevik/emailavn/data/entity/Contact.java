package com.obmevik.emailavn.data.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * An address with an optional display name; the Contact table and the address lists of an Email.
 */
public class Contact implements Serializable {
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
}
