/*
 * Decrypts by trying, in order, each primitive the keyset lookup returns for the ciphertext; the
 * first success wins, and a generic failure is raised when none succeed or none match.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class FallbackDecrypter implements Decrypter {
    public final PrefixLookup keyset;

    public FallbackDecrypter(PrefixLookup prefixLookup) {
        this.keyset = prefixLookup;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        for (PrimitiveEntry primitiveEntry : (Iterable<PrimitiveEntry>) this.keyset.lookup(ciphertext)) {
            try {
                return primitiveEntry.primitive.decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException e) {
                // try the next matching key
            }
        }
        // Failure causes from the individual keys are not attached to this exception.
        throw new GeneralSecurityException("decryption failed");
    }
}
