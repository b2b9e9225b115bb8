package unnamed;

/** A calendar an event can be saved in; isEditable: this account owns it (and may invite to its events). */
public final class CalendarOption {
    public final long id;
    public final String label;
    public final String ownerAccount;
    public final boolean isEditable;

    public CalendarOption(long id, String label, String ownerAccount, boolean isEditable) {
        this.id = id;
        this.label = label;
        this.ownerAccount = ownerAccount;
        this.isEditable = isEditable;
    }
}
