/*
 * Adapter around a single untyped target whose meaning depends on which interface method is
 * called. As a WebView message listener it converts boundary-layer messages, ports and reply
 * proxies into library objects and hands them to the target as a MessageSink. As a proto
 * serializer it reads and writes messages, using the target as the prototype. release stops the
 * runtime of a ServiceWrapper target. Each method casts target to the type it needs, so an
 * instance works only through the methods that match what it was built with.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;


import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationHandler;
import java.util.HashMap;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import kotlin.jvm.internal.Intrinsics;

public final class WebMessageBridge implements WebMessageListenerBoundaryInterface, MessageListener, Releasable {

  /**
   * Never reassigned; its runtime type decides which methods can be called without a
   * ClassCastException.
   */
  public final Object target;

  public WebMessageBridge(Object target) {
    this.target = target;
  }

  public WebMessageBridge(ServiceWrapper wrapper) {
    // Null is rejected explicitly, so release always finds a wrapper.
    if (wrapper == null) throw new NullPointerException();
    this.target = wrapper;
  }

  /**
   * Type 4 builds an HttpRequest target; every other value builds an empty HashMap.
   */
  public WebMessageBridge(int type) {
    switch (type) {
      case 4:
        this.target = new HttpRequest();
        return;
      default:
        this.target = new HashMap<>();
        return;
    }
  }

  /**
   * The target becomes a ByteString wrapping n random bytes.
   */
  public static WebMessageBridge create(int n) {
    byte[] bytes = SecureRandomBytes.randomBytes(n);
    return new WebMessageBridge(ByteString3.of(bytes));
  }

  @Override
  public void onDestroy() {}

  @Override
  public Object unwrap() {
    // readProto relies on this cast, using the target message as the prototype for parsing.
    return (ProtoMessageLite) target;
  }

  @Override
  public void onAttach(Cancellable2 cancellable) {
    // Only checks that the argument is non-null; nothing is stored.
    Intrinsics.checkNotNull(cancellable, "");
  }

  @Override
  public String[] getSupportedFeatures() {
    // Tells the boundary layer that listener callbacks and array buffer payloads are supported.
    return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
  }

  @Override
  public Object readProto(FileInputStream input) {
    try {
      MessageParser parser = ((GeneratedProtoMessage) unwrap()).getParserForType();
      ProtoExtensionRegistry registry = ProtoExtensionRegistry.EMPTY;
      int byteLimit = MemoryConstants.DEFAULT_FLAGS;
      ProtoExtensionRegistry cappedRegistry = ProtoExtensionRegistry.GLOBAL;
      InstanceParser instanceParser = (InstanceParser) parser;
      CodedInput codedInput = new CodedInput(input);
      GeneratedProtoMessage parsed = GeneratedProtoMessage
          .parseFrom(instanceParser.defaultInstance, codedInput, cappedRegistry);
      codedInput.ensureConsumed(0);
      // A parsed message that fails the initialization check raises a parse exception. Every parse
      // exception leaves wrapped in an unchecked ProtoRuntimeException.
      if (!GeneratedProtoMessage.isInitialized(parsed, true)) {
        Throwable ipb = new InvalidProtocolBuffer();
        throw new ProtoParseException(ipb.getMessage());
      }
      return parsed;
    }
    catch (ProtoParseException e) {
      throw new ProtoRuntimeException("Cannot read proto.", e);
    }
  }

  @Override
  public void writeProto(Object message, FileOutputStream output) {
    ((ProtoMessageLite)message).writeTo(output);
  }

  @Override
  public void onPostMessage(WebView webView, InvocationHandler boundaryMessage, Uri sourceOrigin, boolean isMainFrame, InvocationHandler boundaryReplyProxy) {
    WebMessageBoundaryInterface message = (WebMessageBoundaryInterface) BoundaryProxies.createProxy(WebMessageBoundaryInterface.class, boundaryMessage);
    InvocationHandler[] boundaryPorts = message.getPorts();
    PortHolder[] ports = new PortHolder[boundaryPorts.length];
    // Each boundary port handler is wrapped in a proxy inside a fresh PortHolder, keeping the
    // original order.
    for (int i = 0; i < boundaryPorts.length; ++i) {
      InvocationHandler boundaryPort = boundaryPorts[i];
      PortHolder port = new PortHolder(12, false);
      port.port = (WebMessagePortBoundaryInterface) BoundaryProxies.createProxy(WebMessagePortBoundaryInterface.class, boundaryPort);
      ports[i] = port;
    }
    MessagePayload payload = null;
    // When the payload feature is supported, type 0 is read as a string and type 1 as a byte
    // array. Otherwise the plain string data is used.
    if (WebFeatures.MESSAGE_PAYLOAD.isSupported()) {
      WebMessagePayloadBoundaryInterface boundaryPayload = (WebMessagePayloadBoundaryInterface)BoundaryProxies.createProxy(WebMessagePayloadBoundaryInterface.class, message.getMessagePayload());
      switch (boundaryPayload.getType()) {
        case 0:
          String string = boundaryPayload.getAsString();
          payload = new MessagePayload(string);
          break;
        case 1:
          byte[] arrayBuffer = boundaryPayload.getAsArrayBuffer();
          payload = new MessagePayload(arrayBuffer);
          break;
      }
    }
    else {
      String data = message.getData();
      payload = new MessagePayload(data);
    }
    // Payload types other than string and array buffer are ignored.
    if (payload != null) {
      JsReplyProxyBoundaryInterface boundaryReply = (JsReplyProxyBoundaryInterface) BoundaryProxies.createProxy(JsReplyProxyBoundaryInterface.class, boundaryReplyProxy);
      // Reuses the peer attached to the reply proxy, or creates one on first use.
      ReplyPeer replyPeer = (ReplyPeer) boundaryReply.getOrCreatePeer(() -> {
        return new ReplyPeer(boundaryReply);
      });
      ((MessageSink)target).onPostMessage(webView, payload, sourceOrigin, isMainFrame, replyPeer);
    }
  }

  @Override
  public void release() {
    // The target must be a ServiceWrapper; its runtime is stopped.
    ServiceWrapper wrapper = (ServiceWrapper) target;
    RuntimeContainer runtime = wrapper.runtime;
    runtime.stop();
  }
}
