/*
 * Holds the fixed four column names used as a font projection.
 */
package unnamed;

public abstract class FontProjectionColumns extends Object {
    public static final ProjectionArray FONT_PROJECTION = ProjectionArray.of("fFamily", "fName", "fStyle", "ascent");
}
