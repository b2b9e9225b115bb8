/*
 * A page-change callback whose selection, state and scroll handlers all do nothing.
 */
package unnamed;

public final class EmptyCallback extends PageChangeCallback {
    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final void onScrolled(float f, int i, int i2) {
    }
}
