/*
 * Builds one shared h9a at class load from mv5.a.getWebkitToCompatConverter() and 23.
 */
package unnamed;

public abstract class WebkitConverterHolder
{
    public static final h9a converter;
    
    static {
        converter = new h9a(mv5.a.getWebkitToCompatConverter(), 23);
    }
}
