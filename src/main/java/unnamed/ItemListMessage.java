/*
 * Message type holding a repeated list of ProtoConfigMessage items and an int version, built on
 * the ProtoMessage runtime. A shared default instance is registered when the class loads. It
 * serves as the prototype for parsing, for builders and for the schema. dynamicMethod is the
 * runtime's dispatch point: it returns the schema, new instances, builders and a parser created on
 * first use. The item list starts as the shared empty list and is copied into a modifiable list on
 * the first add.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.List;

public final class ItemListMessage extends ProtoMessage
{
    /**
     * Static initializers run in source order, so this instance exists before the static block
     * below registers it.
     */
    private static final ItemListMessage defaultInstance = new ItemListMessage();
    private static volatile MessageParser parser;
    // Field names are resolved reflectively by the message schema.
    private ProtoList zzb;
    private int zza;

    public ItemListMessage()
    {
        zzb = ProtoLists.EMPTY;
    }

    static
    {
        ProtoMessage.registerDefaultInstance(ItemListMessage.class, defaultInstance);
    }

    public static ItemListMessage parseFrom(byte[] abyte0, ExtensionLookup extensionlookup)
        throws InvalidProtoException
    {
        // Parses the whole array, then checkInitialized checks the result before the cast.
        ProtoMessage message = ProtoMessage.parseFromBytes(defaultInstance, abyte0, abyte0.length, extensionlookup);
        ProtoMessage.checkInitialized(message);
        return (ItemListMessage) message;
    }

    public static ItemListMessage parseFrom(ByteArrayInputStream bytearrayinputstream, ExtensionLookup extensionlookup)
    {
        // Same path as the byte-array overload, but reads through a CodedStreamInput wrapped
        // around the stream.
        ProtoMessage message = ProtoMessage.parseFromInput(defaultInstance, new CodedStreamInput(bytearrayinputstream), extensionlookup);
        ProtoMessage.checkInitialized(message);
        return (ItemListMessage) message;
    }

    public static ItemListBuilder newBuilder()
    {
        return (ItemListBuilder) defaultInstance.createBuilder();
    }

    public final List getItemsList()
    {
        return zzb;
    }

    public final int getItemsCount()
    {
        return zzb.size();
    }

    public final ProtoConfigMessage getItems(int i)
    {
        return (ProtoConfigMessage) zzb.get(i);
    }

    public final int getVersion()
    {
        return zza;
    }

    public final void setVersion(int i)
    {
        zza = i;
    }

    public final void addItems(ProtoConfigMessage protoconfigmessage)
    {
        ProtoList protolist = zzb;
        // An unmodifiable list, such as the shared empty one, is first replaced by a copy whose
        // capacity is twice its size. For example, size 3 gives capacity 6 and size 0 gives 0. The
        // add then goes to the copy.
        if (!((AbstractProtoList) protolist).modifiable)
        {
            int i = protolist.size();
            zzb = protolist.copyWithCapacity(i + i);
        }
        zzb.add(protoconfigmessage);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessage protomessage)
    {
        switch (ProtoMethods.methodIndex(i))
        {
        case 0:
            return (byte) 1;

        case 2:
            // The object table passes ProtoConfigMessage.class, which the runtime uses as the
            // element class of the repeated item field.
            Object aobj[] = {"", "", ProtoConfigMessage.class};
            return new ProtoMessageInfo(defaultInstance, "", aobj);

        case 3:
            return new ItemListMessage();

        case 4:
            return new ItemListBuilder(defaultInstance);

        case 5:
            return defaultInstance;

        case 6:
            // Double-checked locking: the volatile field lets later callers skip the lock once it
            // is set. The second read inside the lock stops two threads from each installing a
            // parser.
            MessageParser messageparser = parser;
            if (messageparser == null)
            {
                synchronized (ItemListMessage.class)
                {
                    messageparser = parser;
                    if (messageparser == null)
                    {
                        messageparser = new DefaultInstanceParser(defaultInstance);
                        parser = messageparser;
                    }
                }
            }
            return messageparser;

        default:
            // Any other index throws a NullPointerException.
            throw null;
        }
    }
}
