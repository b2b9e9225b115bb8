/*
 * Immutable key and value pair that rejects a null or blank key and a null or blank value,
 * compares by both strings, and folds fixed constants into its hash and text.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NamePair {
    public final String key;
    public final String value;

    public NamePair(String key, String value) {
        // Blank means only whitespace after trim, so a key made of spaces is rejected.
        if (key == null || key.trim().isEmpty()) {
            throw new IllegalArgumentException(StringFog.decrypt("",
                    ""));
        }
        // The value is checked for null first so that the trim below cannot throw.
        if (value == null) {
            throw new IllegalArgumentException(StringFog.decrypt("",
                    ""));
        }
        if (value.trim().isEmpty()) {
            throw new IllegalArgumentException(StringFog.decrypt("",
                    ""));
        }
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NamePair)) {
            return false;
        }
        NamePair other = (NamePair) o;
        return key.equals(other.key) && value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        int result = key.hashCode();
        result = 31 * result + value.hashCode();
        // The added constants are the same for every pair, so equal pairs still hash equally; only
        // key and value vary the result.
        result = 31 * result + 2;
        result = 31 * result + 2;
        result = 31 * result + Long.valueOf(300000L).hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The text holds the key and the value, each in single quotes, followed by the constant 2
        // twice.
        String joined = TextJoiner.join("",
                "",
                "",
                new StringBuilder()
                        .append(StringFog.decrypt("", ""))
                        .append(key)
                        .append('\'')
                        .append(StringFog.decrypt("", ""))
                        .append(value)
                        .append('\'')
                        .append(StringFog.decrypt("", ""))
                        .append(2)
                        .append(StringFog.decrypt("", ""))
                        .append(2)
        );
        return joined;
    }
}
