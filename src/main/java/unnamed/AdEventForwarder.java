/*
 * Adapter that passes load callbacks on to an optional listener: registration data is wrapped with
 * the placement id into a session, results are unwrapped to their request, and error codes are
 * dropped.
 */
package unnamed;

public final class AdEventForwarder extends AppOpenAdLoadCallbackStub {
    public final AdListener listener;
    public final String placementId;

    public AdEventForwarder(AdListener listener, String placementId) {
        this.listener = listener;
        this.placementId = placementId;
    }

    @Override
    public void onRegistered(RegistrationData data) {
        // With a null listener every callback does nothing.
        if (this.listener != null) {
            AdSession2 session = new AdSession2(data, this.placementId);
            this.listener.onSession(session);
        }
    }

    /**
     * Errors are not forwarded, so the listener hears nothing on failure.
     */
    @Override
    public void onError(int code) {
    }

    @Override
    public void onResult(ParcelableRequest data) {
        if (this.listener != null) {
            Request request = data.getData();
            this.listener.onData(request);
        }
    }
}
