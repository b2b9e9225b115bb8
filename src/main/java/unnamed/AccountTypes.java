package unnamed;

/** The mail providers whose mailboxes the push backend watches; id is the name the backend uses. */
public enum AccountTypes {
    M365("m365", 1);

    public static final AccountTypeCompanion Companion = new AccountTypeCompanion();

    public final String id;
    /** The Account.accountType of this provider's accounts (1: Microsoft sign-in). */
    public final int accountType;

    AccountTypes(String id, int accountType) {
        this.id = id;
        this.accountType = accountType;
    }
}
