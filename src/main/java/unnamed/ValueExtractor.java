package unnamed;

import java.util.function.Function;

/**
 * Maps a TreeNode to its value, and any other input type throws ClassCastException.
 */
public final class ValueExtractor implements Function {
    @Override
    public final Object apply(Object t) {
        return ((TreeNode) t).getValue();
    }
}
