// Stand-in for MSAL's com.microsoft.identity.client.IAuthenticationResult (no Microsoft sign-in service here).
package com.microsoft.identity.client;

import java.util.Date;

public interface IAuthenticationResult {
    IAccount getAccount();

    String getAccessToken();

    Date getExpiresOn();
}
