package unnamed

import com.obmevik.emailavn.ui.splash.DirectionType
import com.obmevik.emailavn.ui.splash.ViewStatus

/** How the splash ended (why, and whether a valid account is signed in), for the navigation. */
class SplashResult(@JvmField val direction: DirectionType, @JvmField val loggedIn: Boolean)

/** A splash step's outcome before it is delivered. */
class LoadResult(@JvmField val status: ViewStatus, @JvmField val direction: DirectionType, @JvmField val error: Throwable?)
