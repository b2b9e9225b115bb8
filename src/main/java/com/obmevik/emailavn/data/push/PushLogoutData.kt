package com.obmevik.emailavn.data.push

import unnamed.AlternateName

/**
 * unlinkedAccounts is 0 when the response omits it.
 */
data class PushLogoutData(
    @AlternateName("deviceId") val deviceId: String? = null,
    @AlternateName("unlinkedAccounts") val unlinkedAccounts: Int = 0
)
