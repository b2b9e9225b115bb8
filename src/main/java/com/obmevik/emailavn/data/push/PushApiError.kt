/*
 * Gson-mapped error object that carries only an optional string error code.
 */
package com.obmevik.emailavn.data.push

import com.google.gson.annotations.SerializedName

data class PushApiError(
    @SerializedName("code") val code: String? = null
)
