// Stand-in for MSAL's com.microsoft.identity.client.IMultipleAccountPublicClientApplication (no Microsoft sign-in service here).
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {
    void getAccount(String identifier, GetAccountCallback callback);

    void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters);

    void removeAccount(IAccount account, RemoveAccountCallback callback);

    interface GetAccountCallback {
        void onTaskCompleted(IAccount result);

        void onError(MsalException exception);
    }

    interface RemoveAccountCallback {
        void onRemoved();

        void onError(MsalException exception);
    }
}
