/*
 * Wraps the platform's default SSL socket factory so each socket it creates gets the configured
 * receive buffer size and is recorded in the config's open-socket collection. Each createSocket
 * overload delegates creation, passes the new socket through configureSocket and returns it.
 * Cipher suite queries go straight to the delegate. The config object is shared, so every factory
 * built on the same config adds to one collection.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

public final class ReceiveBufferSslSocketFactory extends SSLSocketFactory {
    public final SocketConfig config;
    public final SSLSocketFactory delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();

    public ReceiveBufferSslSocketFactory(SocketConfig config) {
        this.config = config;
    }

    // Applies the configured receive buffer size and tracks the socket.
    public final void configureSocket(Socket socket) throws SocketException {
        int receiveBufferSize = this.config.receiveBufferSize;
        // A zero or negative size leaves the platform's default buffer size in place.
        if (receiveBufferSize > 0) {
            socket.setReceiveBufferSize(receiveBufferSize);
        }
        // The socket is recorded only after configuration succeeds. If setReceiveBufferSize
        // throws, the socket is not recorded and the exception reaches the createSocket caller.
        this.config.openSockets.add(socket);
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers SSL over an existing socket; autoClose decides whether closing the SSL socket
        // also closes the underlying one.
        Socket socket2 = this.delegate.createSocket(socket, host, port, autoClose);
        configureSocket(socket2);
        return socket2;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        configureSocket(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(host, port, localAddress, localPort);
        configureSocket(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        Socket socket = this.delegate.createSocket(address, port);
        configureSocket(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
        configureSocket(socket);
        return socket;
    }
}
