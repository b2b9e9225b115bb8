/*
 * Pair of predicates that accept or reject a FilterTarget.
 */
package unnamed;

public interface MessageFilter {
    boolean accept(FilterTarget target);

    boolean reject(FilterTarget target);
}
