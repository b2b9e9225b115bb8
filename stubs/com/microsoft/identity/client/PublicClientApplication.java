// Stand-in for MSAL's com.microsoft.identity.client.PublicClientApplication: Microsoft's sign-in
// service can't be reached here. The client reads the app's MSAL configuration; an interactive
// sign-in signs in the account that a test's own call to signInAs chose (what the user would pick
// on Microsoft's page) and otherwise fails as an unreachable service does. Tokens are made here
// and last an hour.
package com.microsoft.identity.client;

import android.content.Context;

import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PublicClientApplication {
    private static volatile StandInAccount pendingUser;

    private PublicClientApplication() {
    }

    /** The account the next interactive sign-in ends with; null makes it fail. Tests only. */
    public static void signInAs(String username, Map<String, ?> claims) {
        pendingUser = username == null ? null
                : new StandInAccount(UUID.randomUUID().toString(), username, new HashMap<>(claims));
    }

    public static void createMultipleAccountPublicClientApplication(Context context, int configFileResourceId,
            IPublicClientApplication.IMultipleAccountApplicationCreatedListener listener) {
        try (InputStream in = context.getResources().openRawResource(configFileResourceId);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONObject config = new JSONObject(scanner.hasNext() ? scanner.next() : "");
            String clientId = config.optString("client_id");
            if (clientId.isEmpty()) {
                listener.onError(new MsalException("invalid_configuration", "client_id is missing"));
                return;
            }
            listener.onCreated(new Client("https://login.microsoftonline.com/common"));
        } catch (Exception e) {
            listener.onError(new MsalException("invalid_configuration", String.valueOf(e.getMessage())));
        }
    }

    private static final class Client implements IMultipleAccountPublicClientApplication {
        private final String authority;
        private final Map<String, StandInAccount> accounts = new ConcurrentHashMap<>();

        Client(String authority) {
            this.authority = authority;
        }

        @Override
        public void acquireToken(AcquireTokenParameters parameters) {
            StandInAccount user = pendingUser;
            if (user == null) {
                parameters.callback.onError(new MsalException("no_network_connection",
                        "Microsoft sign-in can't be reached"));
                return;
            }
            user.authority = authority;
            accounts.put(user.id, user);
            parameters.callback.onSuccess(new Result(user));
        }

        @Override
        public void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters) {
            StandInAccount account = parameters.account == null ? null : accounts.get(parameters.account.getId());
            if (account == null) {
                parameters.callback.onError(new MsalException("no_account_found", "No account in the cache"));
            } else {
                parameters.callback.onSuccess(new Result(account));
            }
        }

        @Override
        public void getAccount(String identifier, GetAccountCallback callback) {
            callback.onTaskCompleted(accounts.get(identifier));
        }

        @Override
        public void removeAccount(IAccount account, RemoveAccountCallback callback) {
            accounts.remove(account.getId());
            callback.onRemoved();
        }
    }

    private static final class StandInAccount implements IAccount {
        final String id;
        final String username;
        final Map<String, ?> claims;
        String authority;

        StandInAccount(String id, String username, Map<String, ?> claims) {
            this.id = id;
            this.username = username;
            this.claims = claims;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getUsername() {
            return username;
        }

        @Override
        public Map<String, ?> getClaims() {
            return claims;
        }

        @Override
        public String getAuthority() {
            return authority;
        }
    }

    private static final class Result implements IAuthenticationResult {
        private final IAccount account;
        private final String accessToken = UUID.randomUUID().toString();
        private final Date expiresOn = new Date(System.currentTimeMillis() + 3600_000L);

        Result(IAccount account) {
            this.account = account;
        }

        @Override
        public IAccount getAccount() {
            return account;
        }

        @Override
        public String getAccessToken() {
            return accessToken;
        }

        @Override
        public Date getExpiresOn() {
            return expiresOn;
        }
    }
}
