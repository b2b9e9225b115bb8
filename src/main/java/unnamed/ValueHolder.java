/*
 * Immutable holder that pairs an int code and a text label with a request key.
 */
package unnamed;

public final class ValueHolder {
    public final int code;
    public final String label;
    public final AdRequestKey payload;

    public ValueHolder(int i, AdRequestKey payload, String str) {
        this.code = i;
        this.payload = payload;
        this.label = str;
    }
}
