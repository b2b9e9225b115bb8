/*
 * Selector that wraps one inner selector as `:is(...)`, e.g. `:is(div)`, and costs the inner
 * selector's cost plus 2.
 */
package unnamed;

public final class IsPseudoSelector extends StructuralSelector {
	public IsPseudoSelector(SelectorEvaluator selectorEvaluator) {
		super(selectorEvaluator);
	}

	@Override
	public final int cost() {
		return inner.cost() + 2;
	}

	@Override
	public final String toString() {
		return String.format(":is(%s)", this.inner);
	}
}
