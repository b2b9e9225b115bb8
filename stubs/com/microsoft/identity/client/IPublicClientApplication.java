// Stand-in for MSAL's com.microsoft.identity.client.IPublicClientApplication (no Microsoft sign-in service here).
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IPublicClientApplication {
    void acquireToken(AcquireTokenParameters parameters);

    interface IMultipleAccountApplicationCreatedListener {
        void onCreated(IMultipleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }
}
