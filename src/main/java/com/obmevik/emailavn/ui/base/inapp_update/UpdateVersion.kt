/*
 * Immutable pair of an update version number and an update type code, compared and copied by value
 * as a data class.
 */
package com.obmevik.emailavn.ui.base.inapp_update

data class UpdateVersion(
    val updateVersion: Int,
    val updateType: Int,
)
