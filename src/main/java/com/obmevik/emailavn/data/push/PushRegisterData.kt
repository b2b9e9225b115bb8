package com.obmevik.emailavn.data.push

import unnamed.AlternateName

/**
 * Every field defaults to null, so any subset of keys parses. expiresAt and watchExpiration stay
 * unparsed strings.
 */
data class PushRegisterData(
    @AlternateName("deviceId") val deviceId: String? = null,
    @AlternateName("connectionId") val connectionId: String? = null,
    @AlternateName("status") val status: String? = null,
    @AlternateName("provider") val provider: String? = null,
    @AlternateName("accountEmail") val accountEmail: String? = null,
    @AlternateName("authorizationUrl") val authorizationUrl: String? = null,
    @AlternateName("expiresAt") val expiresAt: String? = null,
    @AlternateName("watchExpiration") val watchExpiration: String? = null,
    @AlternateName("watchError") val watchError: String? = null
)
