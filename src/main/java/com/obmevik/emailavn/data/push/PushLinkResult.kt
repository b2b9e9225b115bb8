/*
 * Holds the outcome of linking an account for push. Provider and error are kept as raw strings and
 * turned into enum values each time they are read, so the stored fields are plain Serializable
 * types.
 */
package com.obmevik.emailavn.data.push

import java.io.Serializable
import unnamed.AccountTypeCompanion
import unnamed.AccountTypes
import unnamed.PushLinkError

data class PushLinkResult(
    val success: Boolean,
    val providerId: String?,
    val connectionId: String?,
    val errorName: String?,
    val receivedAtMs: Long
) : Serializable {
    val provider: AccountTypes
        get() = AccountTypeCompanion.fromProviderId(providerId)

    /**
     * A null name, or one that matches no entry exactly (case-sensitive), gives null rather than
     * throwing.
     */
    val error: PushLinkError?
        get() = errorName?.let { name ->
            PushLinkError.entries.firstOrNull { it.name == name }
        }

    companion object {
        @JvmField
        val SUCCESS_VALUES: Set<String> = setOf("success", "ok", "linked", "active", "connected")

        @JvmField
        val DENIED_VALUES: Set<String> = setOf("denied", "consent_denied", "cancelled", "canceled")
    }
}
