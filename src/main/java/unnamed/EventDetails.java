package unnamed;

import java.util.List;

/** What a new event made from a mail starts with: subject, body, date, the sender and the other addresses, and this account's. */
public final class EventDetails {
    public final String title;
    public final String body;
    public final long date;
    public final String sender;
    public final List<String> recipients;
    public final List<String> ccRecipients;
    public final String ownAddress;

    public EventDetails(String title, String body, long date, String sender, List<String> recipients,
                        List<String> ccRecipients, String ownAddress) {
        this.title = title;
        this.body = body;
        this.date = date;
        this.sender = sender;
        this.recipients = recipients;
        this.ccRecipients = ccRecipients;
        this.ownAddress = ownAddress;
    }
}
