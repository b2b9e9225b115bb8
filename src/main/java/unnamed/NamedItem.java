/*
 * Named base item with a subclass-defined delay, an optional listener, and a last time starting at
 * -1; the name must be non-null and is what toString returns.
 */
package unnamed;

public abstract class NamedItem {

  public final boolean mActivePollingAllowed;
  public ItemListener mListener;
  public final String name;
  public long lastTime;

  public NamedItem(String s) {
    Intrinsics.checkNotNullParameter(s, "name");
    this.name = s;
    this.mActivePollingAllowed = true;
    this.lastTime = -1L;
  }

  public abstract long getDelay();

  @Override
  public final String toString() {
    return this.name;
  }
}
