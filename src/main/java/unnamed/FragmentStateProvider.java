/*
 * Adapts a HostFragment to BundleProvider; saveState returns whatever the stored fragment's a0
 * call returns.
 */
package unnamed;

import android.os.Bundle;

public final class FragmentStateProvider implements BundleProvider {
    public final androidx.fragment.app.a0 fragment;

    public FragmentStateProvider(HostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Bundle saveState() {
        return this.fragment.a0();
    }
}
