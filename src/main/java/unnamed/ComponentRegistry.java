/*
 * Keeps class-to-Sizer bindings and returns the factory of the first binding whose type is the
 * given class or one of its supertypes. The constructor's kind argument changes nothing: every
 * branch creates the same empty list.
 */
package unnamed;

import java.util.ArrayList;

public final class ComponentRegistry {
    public final ArrayList entries;

    public ComponentRegistry(int kind) {
        switch (kind) {
            case 1:
                this.entries = new ArrayList();
                return;
            case 2:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    /**
     * Linear scan in insertion order, so a broader type registered earlier wins over a more
     * specific one. Returns null when nothing matches or the list is empty.
     */
    public synchronized Sizer findByClass(Class clazz) {
        int size = this.entries.size();
        int i = 0;
        while (i < size) {
            ClassFactoryBinding classFactoryBinding = (ClassFactoryBinding) this.entries.get(i);
            if (classFactoryBinding.type.isAssignableFrom(clazz)) {
                return classFactoryBinding.factory;
            }
            ++i;
        }
        return null;
    }
}
