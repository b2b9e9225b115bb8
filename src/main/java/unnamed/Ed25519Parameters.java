/*
 * Ed25519 key parameters identified only by a HashType variant. Equality compares the variant, the
 * hash mixes the class object in with it, and toString reports the variant's name.
 */
package unnamed;

import java.util.Objects;

public final class Ed25519Parameters extends KeyParameters {
    public final HashType variant;

    public Ed25519Parameters(HashType variant) {
        this.variant = variant;
    }

    @Override
    public final boolean isNotDefault() {
        return this.variant != HashType.DEFAULT;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Ed25519Parameters)) {
            return false;
        }
        // Variants are compared with ==, so two parameter objects are equal only when they hold
        // the same HashType object.
        return ((Ed25519Parameters) obj).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Ed25519Parameters.class, this.variant);
    }

    @Override
    public final String toString() {
        String name = this.variant.name;
        // A capacity of 30 fits the 29-character prefix plus the closing parenthesis, so the
        // builder never has to grow.
        StringBuilder sb = new StringBuilder(name.length() + 30);
        sb.append("Ed25519 Parameters (variant: ");
        sb.append(name);
        sb.append(")");
        return sb.toString();
    }
}
