package unnamed;

/** The asset views of a full-screen native ad and the NativeAdView holding them. */
public final class NativeAdBinding {
    public final Object icon;
    public final Object body;
    public final Object callToAction;
    public final Object headline;
    public final Object media;
    public final Object root;

    public NativeAdBinding(Object icon, Object body, Object callToAction, Object headline, Object media, Object root) {
        this.icon = icon;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.media = media;
        this.root = root;
    }
}
