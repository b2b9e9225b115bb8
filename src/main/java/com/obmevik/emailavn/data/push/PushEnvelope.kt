/*
 * Generic Gson wrapper for push API replies: a success flag, an optional message, a typed data
 * payload and an error object.
 */
package com.obmevik.emailavn.data.push

import com.google.gson.annotations.SerializedName

data class PushEnvelope<T>(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: T? = null,
    @SerializedName("errors") val errors: PushApiError? = null
)
