/*
 * Decrypts messages laid out as an optional output prefix, then a 24-byte nonce, then the
 * remainder. The remainder, nonce and associated data go to AesKeyPrimitive. decrypt checks and
 * strips the prefix, and decryptUnprefixed splits off the nonce.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class XChaChaPrefixedDecrypter implements Decrypter {

    public final AesKeyPrimitive primitive;

    public final byte[] outputPrefix;

    public XChaChaPrefixedDecrypter(byte[] key, byte[] outputPrefix) throws GeneralSecurityException {
        this.primitive = new AesKeyPrimitive(key);
        this.outputPrefix = outputPrefix;
    }

    public final byte[] decryptUnprefixed(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int length = ciphertext.length;
        // 40 bytes is the 24-byte nonce plus 16 more, so a 39-byte input is rejected before
        // decryption is tried.
        if (length < 40) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        // The first 24 bytes are the nonce
        byte[] nonce = Arrays.copyOf(ciphertext, 24);
        length -= 24;
        // The buffer views the input array from offset 24 without copying it.
        ByteBuffer wrap = ByteBuffer.wrap(ciphertext, 24, length);
        return this.primitive.decrypt(wrap, nonce, associatedData);
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        byte[] prefix = this.outputPrefix;
        int length = prefix.length;
        // An empty prefix means inputs carry no prefix, so they go straight through.
        if (length == 0) {
            return decryptUnprefixed(ciphertext, associatedData);
        }
        if (!PrefixUtils.isPrefix(prefix, ciphertext)) {
            throw new GeneralSecurityException("Decryption failed (OutputPrefix mismatch).");
        }
        // For example, with a 5-byte prefix the copy starts at input byte 5, which is where the
        // nonce begins.
        return decryptUnprefixed(Arrays.copyOfRange(ciphertext, length, ciphertext.length), associatedData);
    }
}
