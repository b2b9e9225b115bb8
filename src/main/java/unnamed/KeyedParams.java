/*
 * Mutable holder pairing a name with a map of parameters; both fields start as null.
 */
package unnamed;

import java.util.HashMap;

public final class KeyedParams {
    public String name;
    public HashMap params;
}
