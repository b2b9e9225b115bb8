/*
 * Gives each thread its own AES/CTR/NoPadding Cipher, created on that thread's first get() from
 * the shared provider. A creation failure becomes an IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class AesCtrCipherHolder extends ThreadLocal {
    @Override
    public final Object initialValue() {
        try {
            return (Cipher) ServiceHolder.rootHolder.delegate.getInstance("AES/CTR/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
