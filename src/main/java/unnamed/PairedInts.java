/*
 * Abstract base that stores two immutable integers fixed at construction.
 */
package unnamed;

public abstract class PairedInts {
    public final int first;
    public final int second;

    public PairedInts(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
