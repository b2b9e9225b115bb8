/*
 * Forwards start and result events to a ResponseDelegate, converting the start event and passing
 * each result with the stored tag; a null handler fails at construction.
 */
package unnamed;

import java.util.Objects;

public final class ResponseHandler extends BaseResponseHandler {
    public final String tag;
    public final ResponseDelegate handler;

    public ResponseHandler(final ResponseDelegate handler, final String tag) {
        super(0);
        this.tag = tag;
        Objects.requireNonNull(handler);
        this.handler = handler;
    }

    @Override
    public final void onStart(final StartEvent event) {
        this.handler.handleStart(ResponseDelegate.convertStart(event));
    }

    @Override
    public final void onResult(final Object result) {
        final String tag = this.tag;
        // The result must be an AdSession2, or the cast throws ClassCastException.
        this.handler.handleResult(((AdSession2)result), tag);
    }
}
