/*
 * Returns fresh random bytes from the SecureRandom that the static holder supplies on each call.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomBytes {
    public static final SecureThreadLocal secureRandomHolder = new SecureThreadLocal(0);

    public static byte[] randomBytes(int numBytes) {
        // A numBytes of 0 gives an empty array; a negative value throws
        // NegativeArraySizeException.
        byte[] byteArray = new byte[numBytes];
        SecureRandom randomBytes = (SecureRandom) secureRandomHolder.get();
        randomBytes.nextBytes(byteArray);
        return byteArray;
    }

}
