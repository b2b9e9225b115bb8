/*
 * Obtains a connection for an HTTP call and passes the request on to the rest of the interceptor
 * chain. It first checks, under the call's lock, that the call still expects exchanges and has no
 * open request or response body. It then gets a connection from the call's finder and wraps it in
 * an HTTP/2 or HTTP/1 codec. The resulting Exchange is recorded on the call, both bodies are
 * marked open, and the chain proceeds from a copy bound to that exchange. Any thrown exception,
 * checked or not, propagates unchanged.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectInterceptor
implements ChainInterceptor {
    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        try {
            HttpCall call = chain.call;
            synchronized (call) {
                if (!call.expectMoreExchanges) {
                    throw new IllegalStateException("released");
                }
                if (call.responseBodyOpen) {
                    throw new IllegalStateException("Check failed.");
                }
                if (call.requestBodyOpen) {
                    throw new IllegalStateException("Check failed.");
                }
            }
            ConnectionFinder finder = call.exchangeFinder;
            Intrinsics.checkNotNull(finder);
            HttpClient client = call.client;
            ExchangeCodec codec;
            HttpConnection connection = finder.find();
            int readTimeout = chain.readTimeoutMillis;
            StreamPair streams = connection.streams;
            Http2Connection http2Connection = connection.http2Connection;
            // An HTTP/2 connection gets a codec over the shared multiplexed connection. Otherwise
            // the socket read timeout and the source and sink stream timeouts are set from the
            // chain, so HTTP/1 reads and writes are bounded.
            if (http2Connection != null) {
                codec = new Http2Codec(client, connection, chain, http2Connection);
            } else {
                connection.socket.setSoTimeout(readTimeout);
                Timeout sourceTimeout = ((SocketSource) streams.source).stream.timeout();
                TimeUnit unit = TimeUnit.MILLISECONDS;
                sourceTimeout.setTimeout(readTimeout);
                ((SocketSink) streams.sink).stream.timeout().setTimeout(chain.writeTimeoutMillis);
                codec = new Http1Codec(client, connection, streams);
            }
            Exchange exchange = new Exchange(call, finder, codec);
            call.interceptorScopedExchange = exchange;
            call.exchange = exchange;
            // Both flags are set under the lock. Until something clears them, another intercept on
            // the same call fails the checks above.
            synchronized (call) {
                call.requestBodyOpen = true;
                call.responseBodyOpen = true;
            }
            // Cancellation is checked only after the exchange is installed, so a cancelled call
            // throws IOException with its exchange already recorded.
            if (call.canceled) {
                throw new IOException("Canceled");
            }
            return InterceptorChain.copy(chain, 0, exchange, null, 61).proceed(chain.request);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions that the interface method does not declare.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception be thrown without being declared. The
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
