/*
 * Event that delivers one stored boolean to a SetPreviewScreenshotCallback listener through its
 * onResult method.
 */
package unnamed;

public final class BooleanCallback implements ListenerEvent {
    public final boolean value;

    public BooleanCallback(boolean value) {
        this.value = value;
    }

    @Override
    public final void dispatch(Object listener) {
        ((SetPreviewScreenshotCallback) listener).onResult(value);
    }
}
