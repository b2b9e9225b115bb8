package unnamed;

/** The search bar as the listener of its first condition row (the row casts it back). */
public interface ConditionListener {
}
