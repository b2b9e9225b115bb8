/*
 * Equal only to other instances of this exact class that the base comparison also accepts.
 */
package unnamed;

public final class ExactTypeEquals extends BaseEquals {
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ExactTypeEquals) && super.equals(obj);
    }
}
