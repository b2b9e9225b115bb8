package com.obmevik.emailavn.data.push

import unnamed.AlternateName

/**
 * A missing code key parses as null rather than failing.
 */
data class PushApiError(
    @AlternateName("code") val code: String? = null
)
