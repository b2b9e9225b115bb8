package com.obmevik.emailavn.data.entity;

/**
 * A blocked sender of one account: a row of the BlackContact table. Mail from blackEmail dated at
 * or after dateLong goes to spam.
 */
public class BlackContact {
    /** One row per account and sender. */
    public String primaryKey;
    public String blackEmail;
    public String accountEmail;
    public long dateLong;

    public BlackContact() {
    }

    public BlackContact(String blackEmail, String accountEmail, long dateLong) {
        this.primaryKey = accountEmail + "_" + blackEmail;
        this.blackEmail = blackEmail;
        this.accountEmail = accountEmail;
        this.dateLong = dateLong;
    }
}
