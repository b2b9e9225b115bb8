/*
 * Base for parcelables that fixes describeContents at 0, and subclasses cannot override it.
 */
package unnamed;

public abstract class AbstractParcelable implements Parcelable2 {
  @Override
  public final int describeContents() {
    return 0;
  }
}
