package unnamed;

/** The detail pager's page of one mail: its id and its position in the screen's id list. */
public final class EmailPageItem extends PagerItem {
    public final String emailId;
    public final int index;

    public EmailPageItem(String emailId, int index) {
        this.emailId = emailId;
        this.index = index;
    }
}
