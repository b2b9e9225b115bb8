/*
 * Holds one signature text together with the email of the account it belongs to.
 */
package com.obmevik.emailavn.data.entity;

public class Signature {
    public String accountEmail;

    public String signature;
}
