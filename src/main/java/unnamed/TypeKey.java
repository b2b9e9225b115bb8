/*
 * Identifies a binding by a type together with a qualifier class; forType uses ReferenceType as
 * the qualifier. Equality and hashing use both classes. toString prints the bare type name for
 * ReferenceType; otherwise it prints "@", the qualifier's full name, a space and the type's full
 * name.
 */
package unnamed;

public final class TypeKey {
    public final Class annotationClass;
    public final Class type;

    public TypeKey(Class cls, Class cls2) {
        this.annotationClass = cls;
        this.type = cls2;
    }

    public static TypeKey forType(Class cls) {
        return new TypeKey(ReferenceType.class, cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TypeKey.class != obj.getClass()) {
            return false;
        }
        TypeKey typeKey = (TypeKey) obj;
        if (!this.type.equals(typeKey.type)) {
            return false;
        }
        return this.annotationClass.equals(typeKey.annotationClass);
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal keys always hash alike.
        return (this.type.hashCode() * 31) + this.annotationClass.hashCode();
    }

    @Override
    public final String toString() {
        Class cls = this.type;
        Class cls2 = this.annotationClass;
        if (cls2 == ReferenceType.class) {
            return cls.getName();
        }
        return "@" + cls2.getName() + " " + cls.getName();
    }
}
