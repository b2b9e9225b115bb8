/*
 * Plain mutable holder for a kind, a float weight and a count.
 */
package unnamed;

public final class FloatAttrHolder {

    public int kind;
    public float weight;
    public int count;
}
