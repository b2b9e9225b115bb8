package unnamed;

import java.util.Locale;

/** The file name of a domain's logo in the disk cache (ImageDiskCache). */
public final class DomainKeys {
    private DomainKeys() {
    }

    /** The domain in lower case, with any character but letters, digits, '.' and '-' as '_'. */
    public static String toFileKey(String domain) {
        return domain.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9.-]", "_");
    }
}
