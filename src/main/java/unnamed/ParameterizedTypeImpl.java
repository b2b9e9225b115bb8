/*
 * An immutable ParameterizedType value. The constructor checks the owner type against the raw
 * class's enclosing class, canonicalizes every part through TypeUtils and copies the argument
 * array. Equality goes through AccountUtils.typesEqual, so an instance can equal other
 * ParameterizedType implementations, not just this class.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // The owner is checked only for Class raw types. A nested raw type such as Map.Entry needs
        // an owner whose raw type is Map. A top-level class given any owner fails, and a nested
        // class given a null owner fails.
        if (rawType instanceof Class) {
            Class enclosingClass = ((Class) rawType).getEnclosingClass();
            if (ownerType != null) {
                if (enclosingClass == null || AccountUtils.getRawType(ownerType) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for " + rawType + ": " + ownerType);
                }
            } else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for " + rawType + ": null");
            }
        }

        this.ownerType = ownerType == null ? null : TypeUtils.canonicalize(ownerType);
        this.rawType = TypeUtils.canonicalize(rawType);
        // The array is cloned, so later changes to the caller's array do not reach this instance.
        this.typeArguments = typeArguments.clone();
        for (int t = 0; t < this.typeArguments.length; t++) {
            // A null argument throws NullPointerException before any canonicalizing.
            Objects.requireNonNull(this.typeArguments[t]);
            TypeUtils.checkNotPrimitive(this.typeArguments[t]);
            this.typeArguments[t] = TypeUtils.canonicalize(this.typeArguments[t]);
        }
    }

    public final Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot modify the stored arguments.
        return typeArguments.clone();
    }

    public final Type getRawType() {
        return rawType;
    }

    public final Type getOwnerType() {
        return ownerType;
    }

    public final boolean equals(Object other) {
        return other instanceof ParameterizedType
                && AccountUtils.typesEqual(this, (ParameterizedType) other);
    }

    public final int hashCode() {
        // A null owner contributes 0 to the XOR.
        return Arrays.hashCode(typeArguments)
                ^ rawType.hashCode()
                ^ (ownerType != null ? ownerType.hashCode() : 0);
    }

    public final String toString() {
        // The capacity is a guess of 30 characters per type; for example, two arguments give 90.
        StringBuilder stringBuilder = new StringBuilder(30 * (typeArguments.length + 1));
        stringBuilder.append(TypeUtils.typeToString(rawType));

        // With no arguments only the raw type name is printed, with no angle brackets. The owner
        // type is never printed.
        if (typeArguments.length == 0) {
            return stringBuilder.toString();
        }

        stringBuilder.append("<").append(TypeUtils.typeToString(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++) {
            stringBuilder.append(", ").append(TypeUtils.typeToString(typeArguments[i]));
        }

        return stringBuilder.append(">").toString();
    }

    public final Type ownerType;

    public final Type rawType;

    public final Type[] typeArguments;
}
