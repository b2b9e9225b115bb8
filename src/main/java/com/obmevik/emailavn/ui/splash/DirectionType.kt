/*
 * Tags each splash ViewState with the reason the splash screen is finishing, such as progress
 * ending, resuming, back press or no network.
 */
package com.obmevik.emailavn.ui.splash

enum class DirectionType {
    FINISHED_ON_RESUME,
    FINISHED_PROGRESS_EU,
    FINISHED_PROGRESS_WITHOUT_EU,
    INTER_SPLASH_ADS_CLOSE,
    INTER_SPLASH_NOT_SHOW,
    NETWORK_NOT_CONNECTED,
    ON_BACK_PRESS,
    NOTHING
}
