/*
 * Supplies one lazily created crypto object per thread, chosen by kind. Kind 0 gives a
 * SecureRandom, trying a SHA1PRNG instance from two providers before falling back to the platform
 * default. Any other kind gives an AES/CTR/NOPADDING Cipher from ServiceHolder's delegate. Because
 * initialValue runs on a thread's first get, each thread gets its own instance and they are never
 * shared.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;

public final class SecureThreadLocal extends ThreadLocal {

	public final int kind;

	public SecureThreadLocal(int kind) {
		super();
		this.kind = kind;
	}

	@Override
	public final Object initialValue() {

		switch (this.kind) {
			case 0:
				// First choice: SHA1PRNG from the provider returned by LunarCalendarUtil. A null
				// provider or a GeneralSecurityException moves on to the next option.
				Provider provider = LunarCalendarUtil.getProvider();

				Random random = null;

				if (provider != null) {
					try {
						random = SecureRandom.getInstance("SHA1PRNG", provider);
					} catch (GeneralSecurityException gse) {
						random = null;
					}
				}

				if (random == null) {
					// Fall back to a Conscrypt provider loaded by reflection
					Provider providerCheck = null;
					try {
						providerCheck = (Provider) Class.forName("org.conscrypt.Conscrypt")
							.getMethod("newProvider").invoke(null);
					} catch (Throwable ignored) {
					}

					if (providerCheck != null) {
						try {
							random = SecureRandom.getInstance("SHA1PRNG", providerCheck);
						} catch (GeneralSecurityException gse) {
						}
					}
				}

				// Last resort, so this branch never returns null.
				if (random == null) {
					random = new SecureRandom();
				}

				long n = random.nextLong();

				return random;
			default:
				Object cipherInstance;
				try {
					String algorithm = "AES/CTR/NOPADDING";
					// A GeneralSecurityException is rethrown as IllegalStateException, which
					// reaches the caller of get() on that thread's first use.
					cipherInstance = (Cipher)ServiceHolder.rootHolder.delegate.getInstance(algorithm);
				} catch (GeneralSecurityException e) {
					throw new IllegalStateException(e);
				}
				return cipherInstance;
		}
	}
}
