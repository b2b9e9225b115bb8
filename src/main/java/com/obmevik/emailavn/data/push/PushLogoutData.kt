/*
 * Gson-mapped logout payload: an optional device id and a count of unlinked accounts, which
 * defaults to zero.
 */
package com.obmevik.emailavn.data.push

import com.google.gson.annotations.SerializedName

data class PushLogoutData(
    @SerializedName("deviceId") val deviceId: String? = null,
    @SerializedName("unlinkedAccounts") val unlinkedAccounts: Int = 0
)
