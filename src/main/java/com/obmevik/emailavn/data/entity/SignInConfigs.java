package com.obmevik.emailavn.data.entity;

/**
 * The IMAP and SMTP settings of a mail domain, as entered by hand or fetched for the domain.
 * The names are those of its JSON.
 */
public class SignInConfigs {
    public String domain;
    public String imap_host;
    public String imap_port;
    public boolean imap_ssl;
    public String smtp_host;
    public String smtp_port;
    public boolean smtp_start_tls;

    public SignInConfigs() {
    }

    public SignInConfigs(String domain, String imap_host, String imap_port, boolean imap_ssl,
                         String smtp_host, String smtp_port, boolean smtp_start_tls) {
        this.domain = domain;
        this.imap_host = imap_host;
        this.imap_port = imap_port;
        this.imap_ssl = imap_ssl;
        this.smtp_host = smtp_host;
        this.smtp_port = smtp_port;
        this.smtp_start_tls = smtp_start_tls;
    }
}
