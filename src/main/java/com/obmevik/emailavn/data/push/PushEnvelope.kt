package com.obmevik.emailavn.data.push

import unnamed.AlternateName

/**
 * Without a success key the envelope reads as a failure with null data.
 */
data class PushEnvelope<T>(
    @AlternateName("success") val success: Boolean = false,
    @AlternateName("message") val message: String? = null,
    @AlternateName("data") val data: T? = null,
    @AlternateName("errors") val errors: PushApiError? = null
)
