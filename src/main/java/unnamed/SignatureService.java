/*
 * Registers one "Signature" algorithm of an UnderlyingProvider as a Provider.Service backed by
 * SignatureImpl. Each newInstance call creates a SignatureImpl from the provider's primary and
 * secondary objects. A NoSuchPaddingException becomes the NoSuchAlgorithmException that the JCA
 * newInstance contract declares.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public final class SignatureService extends Provider.Service {

    public final UnderlyingProvider provider;

    public SignatureService(UnderlyingProvider underlyingProvider, String str) {
        super(underlyingProvider, "Signature", str, SignatureImpl.class.getName(), null, UnderlyingProvider.attributes);
        this.provider = underlyingProvider;
    }

    @Override // java.security.Provider.Service
    public final Object newInstance(Object obj) throws NoSuchAlgorithmException {
        try {
            UnderlyingProvider underlyingProvider = this.provider;
            return new SignatureImpl(underlyingProvider.primary, underlyingProvider.secondary, getAlgorithm());
        } catch (NoSuchPaddingException unused) {
            throw new NoSuchAlgorithmException("No underlying Provider supporting " + getAlgorithm() + " available.");
        }
    }
}
