/*
 * Value object pairing a session token and an app id, with null-tolerant equality, hashing and a
 * labelled toString.
 */
package unnamed;

public final class OverlayDismissRequest {
    public final String sessionToken;
    public final String appId;

    public OverlayDismissRequest(final String sessionToken, final String appId) {
        super();
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override
    public final boolean equals(final Object o) {
        if(o == this) {
            return true;
        }

        if(o instanceof OverlayDismissRequest) {
            final OverlayDismissRequest other = (OverlayDismissRequest) o;
            final String appId = other.appId;
            final String sessionToken = other.sessionToken;
            // Each field matches when both are null or both are equal, so two requests with null
            // tokens and equal app ids are equal.
            if(this.sessionToken == null ? sessionToken == null : this.sessionToken.equals(sessionToken)) {
                if(this.appId == null ? appId == null : this.appId.equals(appId)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int appIdHash = 0;
        if(this.sessionToken == null) {
            hashCode = 0;
        }else {
            hashCode = this.sessionToken.hashCode();
        }

        if(this.appId != null) {
            appIdHash = this.appId.hashCode();
        }

        // Multiplication binds tighter than XOR, so the token hash is mixed and scaled first and
        // the app id hash is XORed in last; null fields count as 0.
        return (hashCode ^ 0xF4243) * 0xF4243 ^ appIdHash;
    }

    @Override
    public final String toString() {
        // The 50 covers the two literal labels and the 1 the closing brace; null fields print as
        // "null".
        final StringBuilder builder = new StringBuilder(String.valueOf(this.sessionToken).length() + 50 + String.valueOf(this.appId).length() + 1);
        StringUtils3.appendFields(builder, "OverlayDisplayDismissRequest{sessionToken=", this.sessionToken, ", appId=", this.appId);
        builder.append("}");
        return builder.toString();
    }
}
