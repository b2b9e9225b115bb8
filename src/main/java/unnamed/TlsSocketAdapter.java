/*
 * Lets a TLS helper report support and socket match, configure an SSLSocket with a host and
 * protocols, and read the selected protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Platform-specific methods for TLS support.
 */
public interface TlsSocketAdapter {
    boolean matchesSocket(SSLSocket sslSocket);

    String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    void configureSocket(SSLSocket sslSocket, String host, List protocols) throws IOException, NoSuchMethodException;

    boolean isSupported();
}
