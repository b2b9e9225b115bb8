/*
 * PositionSelector that reports its name as nth-of-type, passing both ints up unchanged.
 */
package unnamed;

public class NthOfTypeSelector extends PositionSelector {

    public NthOfTypeSelector(int i, int i1) {
        super(i, i1);
    }

    @Override
    public final String getName() {
        return "nth-of-type";
    }
}
