/*
 * A CodeProvider whose getCode returns a fixed constant; the stored delegate is not used by
 * getCode.
 */
package unnamed;

public final class VersionCodeProvider
implements CodeProvider {

    public final Delegate delegate;

    public VersionCodeProvider(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getCode() {
        return 1718776947;
    }
}
