/*
 * Subclass of WrapperBase that only forwards its context and exposes one shared static
 * WrapperCodec.
 */
package unnamed;

public final class LibraryWrapper extends WrapperBase {

    public static final WrapperCodec codec = new WrapperCodec();

    public LibraryWrapper(WrapperContext aContext) {
        super(aContext);
    }
}
