/*
 * Message builder bound to a given ProtoMessageBase, adding nothing beyond its superclass.
 */
package unnamed;

public final class ProxyWrapper extends GeneratedMessageBuilder {
    public ProxyWrapper(ProtoMessageBase protoMessageBase) {
        super(protoMessageBase);
    }
}
