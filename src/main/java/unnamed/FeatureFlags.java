/*
 * Message class in the protobuf-lite pattern holding a repeated list of FlagEntry items. A static
 * default instance is registered at class load, and the runtime calls dynamicMethod to get the
 * schema, new instances, builders or the default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FeatureFlags extends BuilderParams {

    private static final FeatureFlags defaultInstance = new FeatureFlags();
    private ProtoList items;

    static {
        BuilderParams.registerDefaultInstance(FeatureFlags.class, defaultInstance);
    }

    public FeatureFlags() {
        this.items = ArrayProtoList.EMPTY;
    }

    public static FeatureFlagsBuilder newBuilder() {
        return (FeatureFlagsBuilder) defaultInstance.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int vararg) {
        // The argument is shifted down by one, so 1 returns the byte 1, 3 the message info, 4 a
        // new message, 5 a builder and 6 the default instance; 2 and any other value throw.
        return switch (vararg - 1) {
            case 0 -> (byte) 1;
            case 2 -> {
                Object[] objects = {"", FlagEntry.class};
                yield new MessageInfo(defaultInstance, "", objects);
            }
            case 3 -> new FeatureFlags();
            case 4 -> new FeatureFlagsBuilder(defaultInstance);
            case 5 -> defaultInstance;
            default -> throw null;
        };
    }

    public static FeatureFlags getDefaultInstance() {
        return defaultInstance;
    }

    public final List getItemsList() {
        return items;
    }

    public final void addAllItems(ArrayList list) {
        ProtoList current = this.items;
        // Switch to a mutable copy with doubled capacity before appending
        if (!((AbstractProtoList) current).isMutable) {
            int size = current.size();
            // With 3 items the copy gets capacity 6, and an empty immutable list gives capacity 0;
            // later calls skip the copy because the list is already mutable.
            this.items = current.mutableCopyWithCapacity(size + size);
        }
        ProtoLists.addAll(list, this.items);
    }
}
