/*
 * Holds mutable ad-display counters; setCountForSent raises the sent-mail one.
 */
package com.core.adslib.sdk.important

object AdsConstant {
    var countToShowAdsSentMail = 1
    fun setCountForSent() {
        countToShowAdsSentMail += 1
    }
    var countToShowAdsDetail = 2
}
