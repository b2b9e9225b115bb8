/*
 * Gives the overall state of a splash ViewState: idle, loading, error or success.
 */
package com.obmevik.emailavn.ui.splash

enum class ViewStatus {
    NOTHING,
    LOADING,
    ERROR,
    SUCCESS
}
