/*
 * Lists the OAuth account kinds sign-in can use; only a Microsoft account is defined.
 */
package com.obmevik.emailavn.ui.signin.state

enum class OauthAccount {
    MICROSOFT_ACCOUNT
}
