/*
 * Wraps an observer and calls it only when the source's version differs from the version last
 * delivered, which drops repeated notifications for the same version. subscribe registers this
 * wrapper with the source.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class ChangeDispatcher implements Observer<Object> {

    public int lastVersion;
    public final LiveSource source;
    public final Observer listener;

    public ChangeDispatcher(LiveSource liveData, Observer innerObs) {
        // Starting at -1 lets the first notification through, unless the source's version is also
        // -1.
        this.lastVersion = -1;
        this.source = liveData;
        this.listener = innerObs;
    }
    
    @Override
    public final void onChanged(Object value) {
        LiveSource source = this.source;
        int newVersion = source.version;
        int currentVersion = this.lastVersion;

        if (currentVersion != newVersion) {
            this.lastVersion = newVersion;
            this.listener.onChanged(value);
        }
    }

    public final void subscribe() {
        this.source.addObserver(this);
    }
}
