package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A navigation controller as a merged lambda names it: k maps destination ids to the back stacks
 * saved for them.
 */
public final class oe3 {
    public final Map<Integer, String> k = new LinkedHashMap<>();
}
