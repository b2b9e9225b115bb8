package unnamed;

/** Two values (kotlin.Pair with its components as fields). */
public final class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
