/*
 * Base for entries tied to one slot of a TypeDescriptor; subclasses supply matches and getRank.
 * The constructor caches owner.slots[slot] in entry, so slot must be a valid index into that
 * array.
 */
package unnamed;

public abstract class TypedSlot {

    public final int index;
    public final TypeDescriptor owner;
    public final int slot;

    public final ErrorCode entry;

    public TypedSlot(int index, TypeDescriptor owner, int slot) {
        this.index = index;
        this.owner = owner;
        this.slot = slot;

        this.entry = owner.slots[slot];
    }

    public abstract boolean matches(TypedSlot other);

    public abstract int getRank();

}
