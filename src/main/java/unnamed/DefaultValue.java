package unnamed;

/** The value the splash view model makes lazily (SplashAdController.lazyValue); it holds nothing. */
public final class DefaultValue {
}
