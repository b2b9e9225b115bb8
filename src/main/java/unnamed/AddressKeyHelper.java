package unnamed;

import java.util.Locale;

/** The key under which a sender's logo is cached: the host of the address. */
public final class AddressKeyHelper {
    private AddressKeyHelper() {
    }

    /** The part after the last '@', trimmed and lowercased; null when there is none. */
    public static String normalizeAddress(String address) {
        if (address == null) {
            return null;
        }
        int at = address.lastIndexOf('@');
        String host = address.substring(at + 1).trim().toLowerCase(Locale.ROOT);
        return at < 0 || host.isEmpty() ? null : host;
    }
}
