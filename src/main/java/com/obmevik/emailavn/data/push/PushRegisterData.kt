/*
 * Gson-mapped registration payload whose fields all default to null, so callers must handle any
 * absent key. Expiry and watch timestamps stay raw strings, and no parsing or validation happens
 * here.
 */
package com.obmevik.emailavn.data.push

import com.google.gson.annotations.SerializedName

data class PushRegisterData(
    @SerializedName("deviceId") val deviceId: String? = null,
    @SerializedName("connectionId") val connectionId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("accountEmail") val accountEmail: String? = null,
    @SerializedName("authorizationUrl") val authorizationUrl: String? = null,
    @SerializedName("expiresAt") val expiresAt: String? = null,
    @SerializedName("watchExpiration") val watchExpiration: String? = null,
    @SerializedName("watchError") val watchError: String? = null
)
