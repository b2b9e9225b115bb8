/*
 * Operations for one protobuf-style message type: equality, hashing, serialized size, writing,
 * merging from another message or a reader, initialization checks, freezing, and creating new
 * instances.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    boolean equals(ProtoMessage message, ProtoMessage other);

    int getSerializedSize(ProtoMessage message);

    int hashCode(ProtoMessage message);

    boolean isInitialized(Object obj);

    void makeImmutable(Object obj);

    void mergeFrom(Object obj, Object obj2);

    void mergeFrom(Object obj, ProtoReader2 protoReader2, ExtensionRegistryLite extensionRegistryLite) throws IOException;

    ProtoMessage newInstance();

    void writeTo(Object obj, Writer writer) throws IOException;
}
