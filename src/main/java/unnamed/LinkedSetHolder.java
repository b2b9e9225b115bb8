/*
 * Supplies a LinkedHashSet as the collection the base adapter fills, so elements keep insertion
 * order and equal elements collapse into one.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class LinkedSetHolder extends CollectionTypeAdapter {
    public LinkedSetHolder(FieldConverter constructorConstructor) {
        super(constructorConstructor);
    }

    @Override
    public final Collection createCollection() {
        return new LinkedHashSet();
    }
}
