package com.obmevik.emailavn.data.entity;

/**
 * A change made on this device and still to be sent to the server: a row of the EmailAction
 * table, queued by MailClient.addEmailAction(s). action is an ActionEmailEnum's getAction().
 */
public class EmailAction {
    public long emailActionID;
    public String emailId;
    public int action;
    public boolean isRead;
    public boolean isFlagged;
    public String fromFolder;
    public String toFolder;
    public long createTime;
    public String accountEmail;
}
