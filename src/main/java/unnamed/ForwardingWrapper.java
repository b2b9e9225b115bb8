/*
 * GeneratedMessageBuilder subclass that only passes its ProtoMessageBase to the parent
 * constructor.
 */
package unnamed;

public final class ForwardingWrapper extends GeneratedMessageBuilder {
    public ForwardingWrapper(ProtoMessageBase phase){
        super(phase);
    }
}
