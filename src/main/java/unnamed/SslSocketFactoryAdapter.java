package unnamed;

import javax.net.ssl.SSLSocket;

public final class SslSocketFactoryAdapter implements ConnectionSpecProvider {
    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        // reading the flag loads PlatformTlsAdapter; sockets are never claimed here
        boolean available = PlatformTlsAdapter.available;
        return false;
    }

    @Override
    public final TlsSocketAdapter createProtocolHandler(SSLSocket sslSocket) {
        return new PlatformTlsAdapter();
    }
}
