// Stand-in for MSAL's com.microsoft.identity.client.AcquireTokenSilentParameters (no Microsoft sign-in service here).
package com.microsoft.identity.client;

import java.util.List;

public class AcquireTokenSilentParameters {
    final IAccount account;
    final List<String> scopes;
    final AuthenticationCallback callback;

    AcquireTokenSilentParameters(Builder builder) {
        account = builder.account;
        scopes = builder.scopes;
        callback = builder.callback;
    }

    public static class Builder {
        private IAccount account;
        private List<String> scopes;
        private AuthenticationCallback callback;

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder fromAuthority(String authority) {
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
