package unnamed;

/** A screen that hosts full-screen ad pages (FullNativeAdFragment) between its mails. */
public interface DetailRef {
}
