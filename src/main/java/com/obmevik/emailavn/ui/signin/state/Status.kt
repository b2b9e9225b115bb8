/*
 * Names the stages a sign-in attempt moves through, from starting login to its outcome.
 */
package com.obmevik.emailavn.ui.signin.state

enum class Status {
    START_LOGIN, SHOW_PROCESS, FAILED, SUCCESS, NOT_THING
}
