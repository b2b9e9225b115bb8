/*
 * Abstract pair of operations: accepts tests a MessageSpec, and resolve returns a Continuation
 * array for it.
 */
package unnamed;

public abstract class ResultProvider {
    public abstract boolean accepts(MessageSpec messageSpec);

    public abstract Continuation[] resolve(MessageSpec messageSpec);
}
