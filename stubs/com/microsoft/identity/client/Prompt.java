// Stand-in for MSAL's com.microsoft.identity.client.Prompt (no Microsoft sign-in service here).
package com.microsoft.identity.client;

public enum Prompt {
    SELECT_ACCOUNT
}
