package com.obmevik.emailavn.data.entity;

/**
 * Holds the server settings of a mail provider (see Account.getProvider).
 */
public class EmailProvidersWrapper {

    /** IMAP and SMTP hosts, ports and connection types (1 SSL/TLS, 2 STARTTLS). */
    public static class Provider {
        private final String imapHostName;
        private final int imapPort;
        private final int imapConnectionType;
        private final String smtpHostName;
        private final int smtpPort;
        private final int smtpConnectionType;

        public Provider(String imapHostName, int imapPort, int imapConnectionType,
                        String smtpHostName, int smtpPort, int smtpConnectionType) {
            this.imapHostName = imapHostName;
            this.imapPort = imapPort;
            this.imapConnectionType = imapConnectionType;
            this.smtpHostName = smtpHostName;
            this.smtpPort = smtpPort;
            this.smtpConnectionType = smtpConnectionType;
        }

        public String getImapHostName() {
            return imapHostName;
        }

        public int getImapPort() {
            return imapPort;
        }

        public int getImapConnectionType() {
            return imapConnectionType;
        }

        public String getSMTPHostName() {
            return smtpHostName;
        }

        public int getSMTPPort() {
            return smtpPort;
        }

        public int getSMTPConnectionType() {
            return smtpConnectionType;
        }
    }
}
