/*
 * Adapts SetPredicate to chars by unboxing the object as a Character and delegating.
 */
package unnamed;

public abstract class CharPredicate implements SetPredicate {
	@Override
	public final boolean matches(Object obj) {
		return matchesChar((Character) obj);
	}

	public abstract boolean matchesChar(char c);
}
