/*
 * Finds the trusted certificate that issued a given certificate by calling a reflected lookup
 * method on a trust manager and taking the anchor's certificate. Equality and hashing use both the
 * trust manager and the method.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class TrustRootFinder(
    @JvmField val trustManager: X509TrustManager,
    @JvmField val findByIssuerMethod: Method)
    : CertificateTrustRoot {

    override fun findByIssuerAndSignature(
        certificate: X509Certificate
    ): X509Certificate? {
        // An exception thrown inside the lookup is treated as no match and yields null; a denied
        // reflective call is treated as impossible and rethrown as an AssertionError.
        return try {
            (findByIssuerMethod.invoke(trustManager, certificate) as TrustAnchor).trustedCert
        } catch (e: IllegalAccessException) {
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrustRootFinder) return false
        if (this.trustManager != other.trustManager) return false
        if (this.findByIssuerMethod != other.findByIssuerMethod) return false
        return true
    }

    override fun hashCode(): Int {
        var result = trustManager.hashCode()
        result = 31 * result + findByIssuerMethod.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomTrustRootIndex(" +
                "trustManager=$trustManager, " +
                "findByIssuerAndSignatureMethod=$findByIssuerMethod)"
    }
}
