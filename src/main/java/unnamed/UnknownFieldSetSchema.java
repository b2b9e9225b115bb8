/*
 * Schema for messages handled only through the unknown-field set of BuilderParams. Merging,
 * sizing, hashing, equality and new instances work from that set and from the stored message.
 * isInitialized, writeTo and mergeFromBytes throw the exception that StringConcatKt.unsupported
 * returns. makeImmutable also throws, but only after it has frozen the fields.
 */
package unnamed;

public final class UnknownFieldSetSchema implements ProtoSchema {
    public final UnknownFieldHandler defaultInstance;

    public final LiteMessage message;

    public UnknownFieldSetSchema(UnknownFieldHandler defaultInstance,LiteMessage message){
        ExtensionHandler oneofStub = ExtensionSupport.DEFAULT;

        this.defaultInstance = defaultInstance;

        this.message = message;
    }

    @Override
    public final boolean isInitialized(Object target) {
        throw StringConcatKt.unsupported(target);
    }

    @Override
    public final void mergeFrom(Object target, Object source) {
        MergeHelper.merge(target, source);
    }

    @Override
    public final void writeTo(Object target, ProtoWriter writer) {
        throw StringConcatKt.unsupported(target);
    }

    @Override
    public final void mergeFromBytes(Object target, byte[] data, int offset, int limit, ParseContext context) {
        BuilderParams parsed = (BuilderParams)target;
        UnknownFields fields = parsed.unknownFields;
        // The shared EMPTY set is replaced with a fresh one before the throw, so the target keeps
        // a new set even though parsing fails.
        if (fields == UnknownFields.EMPTY) {
            parsed.unknownFields = UnknownFields.create();
        }

        throw StringConcatKt.unsupported(target);
    }

    @Override
    public final int getSerializedSize(LiteMessage target) {
        UnknownFields fields = ((BuilderParams)target).unknownFields;
        int size = fields.memoizedSize;
        // -1 marks a size that has not been computed yet; once computed, the size is cached in
        // memoizedSize, so later changes to the set are not reflected.
        if (size == -1) {
            size = 0;

            for(int i = 0; i < fields.count; ++i) {
                int tag = fields.tags[i];
                ByteChunk value = (ByteChunk)fields.values[i];
                int tagSize = CodedSizes.varintSize(8);
                // tag >>> 3 drops the three wire-type bits and leaves the field number.
                int numberSize = CodedSizes.varintSize(tag >>> 3) + CodedSizes.varintSize(16);
                int length = value.size();
                // Each entry adds to the running total twice the tag size, the number size, and a
                // length-based term from StringUtils.sizeOf.
                size = StringConcatKt.sum(tagSize + tagSize, numberSize, StringUtils.sizeOf(length, length, CodedSizes.varintSize(24)), size);
            }

            fields.memoizedSize = size;
            return size;
        } else {
            return size;
        }
    }

    @Override
    public final int hashCodeOf(BuilderParams target) {
        // Hash and equality depend only on the unknownFields, so two targets with equal field sets
        // compare equal.
        return target.unknownFields.hashCode();
    }

    @Override
    public final void makeImmutable(Object target) {
        // getClass makes a null defaultInstance throw before anything is changed.
        this.defaultInstance.getClass();
        UnknownFields fields = ((BuilderParams)target).unknownFields;
        // The fields are frozen before the unsupported throw, so the target stays frozen even
        // though the call fails.
        if (fields.mutable) {
            fields.mutable = false;
        }

        ExtensionHandler extensions = ExtensionSupport.DEFAULT;
        throw StringConcatKt.unsupported(target);
    }

    @Override
    public final boolean contentEquals(BuilderParams first, BuilderParams second) {
        BuilderParams other = second;
        second = first;
        return second.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final BuilderParams newInstance() {
        LiteMessage current = this.message;
        // When the stored message is a BuilderParams, the new instance comes from its
        // dynamicMethod(4).
        if (current instanceof BuilderParams){
            BuilderParams proto3 = (BuilderParams)current;
            return (BuilderParams)proto3.dynamicMethod(4);
        }else{
            AbstractBuilder proto2 = (AbstractBuilder) ((BuilderParams) current).dynamicMethod(5);
            return proto2.buildPartial();
        }
    }

}
