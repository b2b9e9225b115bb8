package unnamed;

/** Look-ups of AccountTypes (its Companion). */
public final class AccountTypeCompanion {
    /** The push provider of an account type, or null when that type gets no push. */
    public static AccountTypes fromType(int accountType) {
        for (AccountTypes type : AccountTypes.values()) {
            if (type.accountType == accountType) {
                return type;
            }
        }
        return null;
    }

    /** The provider the backend names, or null when it names none of ours. */
    public static AccountTypes findByProvider(String id) {
        for (AccountTypes type : AccountTypes.values()) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return null;
    }

    /** As findByProvider, with M365 (the only provider) when the id is missing or unknown. */
    public static AccountTypes fromProviderId(String id) {
        AccountTypes type = findByProvider(id);
        return type != null ? type : AccountTypes.M365;
    }
}
