/*
 * Forwards each of the eleven ActionCallbacks events straight to the delegate listener. Two events
 * are also reported to analytics: B0 reports EventNotification and T4 reports FailureNotification.
 * The delegate always runs first, so if it throws, that report is skipped.
 */
package unnamed;

public final class ForwardingAdListener implements ActionCallbacks {

    public final AdEventListener delegate;
    public final AdEventReporter analytics;

    public ForwardingAdListener(AdEventListener delegate, AdEventReporter analytics) {
        this.delegate = delegate;
        this.analytics = analytics;
    }

    @Override
    public final void onEventE3() {
        this.delegate.onEventE3();
    }

    @Override
    public final void onEventH3() {
        this.delegate.onEventH3();
    }

    @Override
    public final void onEventU2() {
        this.delegate.onEventU2();
    }

    @Override
    public final void onEventA1() {
        this.delegate.onEventA1();
    }

    @Override
    public final void onEventB0() {
        this.delegate.onEventB0();
        // Reported only after the delegate returns normally.
        this.analytics.report(EventNotification.INSTANCE);
    }

    @Override
    public final void onEventC2() {
        this.delegate.onEventC2();
    }

    @Override
    public final void onEventI3() {
        this.delegate.onEventI3();
    }

    @Override
    public final void onEventP3() {
        this.delegate.onEventP3();
    }

    @Override
    public final void onEventT4(int i) {
        // The int argument goes only to the delegate; the failure report carries no value from it.
        this.delegate.onEventT4(i);
        this.analytics.report(FailureNotification.INSTANCE);
    }

    @Override
    public final void onEventX0() {
        this.delegate.onEventX0();
    }

    @Override
    public final void onEventX1() {
        this.delegate.onEventX1();
    }
}
