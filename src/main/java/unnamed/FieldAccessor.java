/*
 * Contract for the per-type operations a protobuf-style message runtime needs, from creating and
 * parsing instances to comparing, merging and sizing them.
 */
package unnamed;

public interface FieldAccessor {
    public boolean equalsField(ProtoMessageBase message, ProtoMessageBase other);

    public int hashField(LiteMessage message);

    public boolean isInitialized(Object object);

    public void mergeField(Object obj, Object obj2);

    public ProtoMessageBase newInstance();

    public void parseField(Object obj, MessageReader reader);

    public int sizeOf(ProtoMessageBase message);

    public void setValue(Object obj);
}
