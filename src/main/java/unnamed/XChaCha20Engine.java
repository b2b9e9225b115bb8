package unnamed;

import java.security.InvalidKeyException;

/**
 * Implementation of the XChaCha20 stream cipher.  Like ChaCha20 except using a 192-bit (24 byte) nonce.
 */
public final class XChaCha20Engine extends ChaChaCipher {
    @Override
    public final int getNonceSize() {
        return 24;
    }

    @Override
    public final int[] createInitialState(int[] iv, int initialCounter) {
        if (iv.length != 6) {
            throw (new IllegalArgumentException(String.format(
                    "XChaCha20 uses 192-bit nonces, but got a %d-bit nonce",
                    iv.length * 32)));
        }

        int[] res = new int[16];

        /*
         * Derive a (sub)key from the key and the nonce, keep the last 2 4-byte int's of the nonce.  The state is
         * built from the constants, the derived (sub)key, the counter and those last 2 ints of the nonce.
         */
        int[] subKey = ChaChaUtils.deriveSubKey((int[]) key, iv);
        System.arraycopy(ChaChaUtils.STATE_CONSTANTS, 0, res, 0, ChaChaUtils.STATE_CONSTANTS.length);
        System.arraycopy(subKey, 0, res, ChaChaUtils.STATE_CONSTANTS.length, 8);
        res[12] = initialCounter;
        res[13] = 0;
        res[14] = iv[4];
        res[15] = iv[5];

        return (res);
    }

    public XChaCha20Engine(byte[] key, int rounds) throws InvalidKeyException {
        super(key, rounds);
    }
}
