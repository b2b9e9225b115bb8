package com.obmevik.emailavn.data.entity;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A signed-in mail account: one row of the Account table (keyed by accountEmail), also kept as
 * JSON in the prefs "CURRENT_ACCOUNT" while it is the current one.
 */
public class Account {
    private String accountEmail;
    private int accountType;
    public long signedInTime;
    private String fullName;
    private String firstName;
    private String lastName;
    private String thumbnailUrl;
    private String password;
    private String signature;
    private String folderNameInbox;
    private String folderNameSent;
    private String folderNameDraft;
    private String folderNameSpam;
    private String folderNameTrash;
    public int isStartTls;
    private String token;
    /** Every folder of the account, stored as JSON in its column. */
    public ArrayList<EmailFolder> listAnotherFolder;
    private String imapService;
    private String imapUserName;
    private String imapPassword;
    private int imapPort;
    /** Connection type: 1 SSL/TLS, 2 STARTTLS, other values none. */
    private int imapSSL;
    private String smtpService;
    private String smtpUserName;
    private String smtpPassword;
    private int smtpPort;
    private int smtpSSL;
    /** Expiry of the OAuth token in epoch milliseconds; not a column. */
    public long tokenExpiresAtMs;

    public Account() {
    }

    /** The name shown for the account: the full name, or the address when there is none. */
    public String getDisplayInfo() {
        return TextUtils.isEmpty(fullName) ? accountEmail : fullName;
    }

    /** The local folder that holds mail waiting to be sent (see MailClient.loadFolders). */
    public String getFolderNameOutbox() {
        return "outbox";
    }

    /** The first folder of the given type (1 inbox ... 5 trash, 6 outbox), or null. */
    public EmailFolder getFolderNeed(int folderType) {
        if (listAnotherFolder != null) {
            for (EmailFolder folder : listAnotherFolder) {
                if (folder.folderType == folderType) {
                    return folder;
                }
            }
        }
        return null;
    }

    /**
     * The servers this account was configured with, or null when it has no IMAP host of its own
     * (the caller then derives the hosts from the address's domain).
     */
    public EmailProvidersWrapper.Provider getProvider() {
        if (TextUtils.isEmpty(imapService)) {
            return null;
        }
        return new EmailProvidersWrapper.Provider(imapService, imapPort, imapSSL,
                smtpService, smtpPort, smtpSSL);
    }

    public String getAccountEmail() {
        return accountEmail;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getFolderNameInbox() {
        return folderNameInbox;
    }

    public void setFolderNameInbox(String folderNameInbox) {
        this.folderNameInbox = folderNameInbox;
    }

    public String getFolderNameSent() {
        return folderNameSent;
    }

    public void setFolderNameSent(String folderNameSent) {
        this.folderNameSent = folderNameSent;
    }

    public String getFolderNameDraft() {
        return folderNameDraft;
    }

    public void setFolderNameDraft(String folderNameDraft) {
        this.folderNameDraft = folderNameDraft;
    }

    public String getFolderNameSpam() {
        return folderNameSpam;
    }

    public void setFolderNameSpam(String folderNameSpam) {
        this.folderNameSpam = folderNameSpam;
    }

    public String getFolderNameTrash() {
        return folderNameTrash;
    }

    public void setFolderNameTrash(String folderNameTrash) {
        this.folderNameTrash = folderNameTrash;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImapService() {
        return imapService;
    }

    public void setImapService(String imapService) {
        this.imapService = imapService;
    }

    public String getImapUserName() {
        return imapUserName;
    }

    public void setImapUserName(String imapUserName) {
        this.imapUserName = imapUserName;
    }

    public String getImapPassword() {
        return imapPassword;
    }

    public void setImapPassword(String imapPassword) {
        this.imapPassword = imapPassword;
    }

    public int getImapPort() {
        return imapPort;
    }

    public void setImapPort(int imapPort) {
        this.imapPort = imapPort;
    }

    public int getImapSSL() {
        return imapSSL;
    }

    public void setImapSSL(int imapSSL) {
        this.imapSSL = imapSSL;
    }

    public String getSmtpService() {
        return smtpService;
    }

    public void setSmtpService(String smtpService) {
        this.smtpService = smtpService;
    }

    public String getSmtpUserName() {
        return smtpUserName;
    }

    public void setSmtpUserName(String smtpUserName) {
        this.smtpUserName = smtpUserName;
    }

    public String getSmtpPassword() {
        return smtpPassword;
    }

    public void setSmtpPassword(String smtpPassword) {
        this.smtpPassword = smtpPassword;
    }

    public int getSmtpPort() {
        return smtpPort;
    }

    public void setSmtpPort(int smtpPort) {
        this.smtpPort = smtpPort;
    }

    public int getSmtpSSL() {
        return smtpSSL;
    }

    public void setSmtpSSL(int smtpSSL) {
        this.smtpSSL = smtpSSL;
    }
}
