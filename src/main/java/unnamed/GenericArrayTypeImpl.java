/*
 * Reflection GenericArrayType that canonicalizes its component type on construction. equals
 * accepts any GenericArrayType and defers to TypeUtils.typesEqual, hashing uses the component type
 * alone, and toString appends "[]" to the component's string.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    private static final long serialVersionUID = 0;
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        // A null component fails here with NullPointerException before canonicalization.
        Objects.requireNonNull(type);
        this.componentType = TypeUtils.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && TypeUtils.typesEqual(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    public final String toString() {
        return TypeUtils.typeToString(this.componentType) + "[]";
    }
}
