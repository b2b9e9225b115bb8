/*
 * Task that asks a Loader to load the stored key when executed.
 */
package unnamed;

public final class LoaderTask extends Task {
    public final Loader loader;
    public final String key;

    public LoaderTask(Loader loader, String key) {
        this.loader = loader;
        this.key = key;
    }

    @Override
    public void execute() {
        this.loader.load(this.key);
    }
}
