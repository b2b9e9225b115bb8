package com.obmevik.emailavn.data.entity;

/**
 * A delete made on this device and still to be done on the server: a row of the EmailDelete
 * table, queued by MailClient.deleteEmail(s).
 */
public class EmailDelete {
    public long emailDeleteID;
    public String emailId;
    public String accountEmail;
    public String apiFolder;
    public long deleteTime;
}
