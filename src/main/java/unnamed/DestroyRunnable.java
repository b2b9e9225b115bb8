/*
 * Runnable that calls destroy() on the stored WebViewHost when run, whatever value the stored mode
 * holds.
 */
package unnamed;

public final class DestroyRunnable implements Runnable
{
    public final WebViewHost target;
    public final int mode;
    
    public DestroyRunnable(final WebViewHost target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        if (mode != 0) {
            this.target.destroy();
            return;
        }
        this.target.destroy();
    }
}
