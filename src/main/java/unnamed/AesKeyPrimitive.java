/*
 * A key template whose primitive is an XChaCha20Engine built from the given key bytes and version
 * id, and whose constructor hands its bytes to the base class.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class AesKeyPrimitive extends KeyTemplateBase {

    @Override
    public final ChaChaEngine createPrimitive(int versionId, byte[] key) throws InvalidKeyException {
        return new XChaCha20Engine(key, versionId);
    }

    public AesKeyPrimitive(byte[] bArr) throws GeneralSecurityException {
        super(bArr);
    }

}
