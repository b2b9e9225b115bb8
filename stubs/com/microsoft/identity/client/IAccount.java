// Stand-in for MSAL's com.microsoft.identity.client.IAccount (no Microsoft sign-in service here).
package com.microsoft.identity.client;

import java.util.Map;

public interface IAccount {
    String getId();

    String getUsername();

    Map<String, ?> getClaims();

    String getAuthority();
}
