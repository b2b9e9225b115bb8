/*
 * Declares one operation mapping a PairValue, given a PairContext, to a PairValue.
 */
package unnamed;

public interface PairTransformer {
    PairValue transform(PairValue number, PairContext alphabets);
}
