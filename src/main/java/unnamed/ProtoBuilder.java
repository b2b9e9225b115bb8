/*
 * Adds nothing to ForwardingDataSource; it only passes the given message to the superclass.
 */
package unnamed;

public final class ProtoBuilder
extends ForwardingDataSource 
{
    public ProtoBuilder(GeneratedMessage message) {
        super(message);
    }
}
