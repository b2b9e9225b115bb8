package unnamed

/** What the splash view model is told: consent answered (timer) or ads may be requested (fetch). */
sealed class SplashEvent {
    companion object {
        /** Ads may be requested at once (consent already allows it). */
        @JvmField
        val READY: SplashEvent = SplashFetchEvent
    }
}

/** Consent has been answered: the splash countdown may start. */
object SplashTimerEvent : SplashEvent()

/** Ads may be requested: the opening ads are loaded. */
object SplashFetchEvent : SplashEvent()
