/*
 * Builder for lite protobuf messages that edits a mutable copy of an immutable default instance.
 * buildPartial freezes and returns the current instance, and build runs a required-field check on
 * that result. ensureMutableInstance replaces a frozen instance with a fresh mutable copy that has
 * the frozen contents merged in. clone asks the default instance for a new builder and hands it
 * the frozen message.
 */
package unnamed;

public abstract class GeneratedMessageBuilder implements Cloneable {
   public final ProtoMessageBase defaultInstance;
   public ProtoMessageBase instance;

   public final ProtoMessageBase build() {
      ProtoMessageBase message = this.buildPartial();
      boolean initialized = true;
      // 1 and 0 are known answers; any other value means the check has to run.
      byte state = (Byte) message.dynamicMethod(1);
      if (state != 1) {
         if (state == 0) {
            initialized = false;
         } else {
            // Neither cached answer applies, so the schema decides whether all required fields are
            // set.
            initialized = SchemaRegistry.INSTANCE.schemaFor(message.getClass()).isInitialized(message);
            message.dynamicMethod(2);
         }
      }
      if (!initialized) {
         throw new MissingFieldsException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
      }
      return message;
   }

   @Override
   public final Object clone() {
      GeneratedMessageBuilder copy = (GeneratedMessageBuilder) this.defaultInstance.dynamicMethod(5);
      copy.instance = this.buildPartial();
      return copy;
   }

   public final ProtoMessageBase buildPartial() {
      // After this call the instance is immutable, so ensureMutableInstance must run before any
      // further write.
      if (!this.instance.isMutable()) {
         return this.instance;
      } else {
         this.instance.makeImmutable();
         return this.instance;
      }
   }

   public final void ensureMutableInstance() {
      if (!this.instance.isMutable()) {
         ProtoMessageBase fresh = (ProtoMessageBase) this.defaultInstance.dynamicMethod(4);
         ProtoMessageBase current = this.instance;
         SchemaRegistry.INSTANCE.schemaFor(fresh.getClass()).mergeFrom(fresh, current);
         this.instance = fresh;
      }

   }

   public GeneratedMessageBuilder(ProtoMessageBase defaultInstance) {
      this.defaultInstance = defaultInstance;
      // A mutable default would be changed by edits, so it is rejected; the builder starts from a
      // new instance obtained from it.
      if (defaultInstance.isMutable()) {
         throw new IllegalArgumentException("Default instance must be immutable.");
      } else {
         this.instance = (ProtoMessageBase) defaultInstance.dynamicMethod(4);
      }
   }
}
