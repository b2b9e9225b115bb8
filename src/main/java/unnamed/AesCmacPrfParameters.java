/*
 * Immutable parameter object for an AES-CMAC PRF that holds only a key size in bytes. Equality,
 * hashing and the text form all depend on that size alone.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacPrfParameters extends KeyFormatProto {
    public final int keySize;

    public AesCmacPrfParameters(int keySize) {
        this.keySize = keySize;
    }

    /**
     * This validating factory accepts only 16 or 32 bytes. Other sizes are reported in bits, so 24
     * shows as 192. The public constructor skips this check.
     */
    public static AesCmacPrfParameters forKeySize(int keySize) throws InvalidAlgorithmParameterException {
        if (keySize != 16 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit are supported", Integer.valueOf(keySize * 8)));
        }
        return new AesCmacPrfParameters(keySize);
    }

    @Override
    public final boolean requiresKeyId() {
        // Returns false whatever the key size.
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesCmacPrfParameters)) {
            return false;
        }
        return ((AesCmacPrfParameters) obj).keySize == this.keySize;
    }

    @Override
    public final int hashCode() {
        // Mixing in the class object keeps this hash apart from a plain hash of the same int.
        return Objects.hash(AesCmacPrfParameters.class, Integer.valueOf(this.keySize));
    }

    @Override
    public final String toString() {
        int size = this.keySize;
        // The capacity is the digit count of the size plus 34, exactly the length of the two
        // literal pieces around it.
        StringBuilder sb = new StringBuilder(String.valueOf(size).length() + 34);
        return StringUtils.concat(sb, "AesCmac PRF Parameters (", size, "-byte key)");
    }
}
