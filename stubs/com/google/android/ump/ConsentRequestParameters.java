// Stand-in for the User Messaging Platform's ConsentRequestParameters (not served).
package com.google.android.ump;

public final class ConsentRequestParameters {
    private final String adMobAppId;

    private ConsentRequestParameters(String adMobAppId) {
        this.adMobAppId = adMobAppId;
    }

    public String getAdMobAppId() {
        return adMobAppId;
    }

    public static final class Builder {
        private String adMobAppId;

        public Builder setAdMobAppId(String adMobAppId) {
            this.adMobAppId = adMobAppId;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(adMobAppId);
        }
    }
}
