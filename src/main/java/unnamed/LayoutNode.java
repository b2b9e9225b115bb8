/*
 * Represents a container box with a type and a time that holds leaf boxes in children and nested
 * containers in containers. Either kind can be looked up by type. Lookups scan the list in order
 * and return the first match, or null when none matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class LayoutNode extends BoxBase {
    public final long time;
    public final ArrayList children;
    public final ArrayList containers;

    public LayoutNode(int type, long time) {
        super(type, 3);
        this.time = time;
        this.children = new ArrayList();
        this.containers = new ArrayList();
    }

    @Override
    public final String toString() {
        String name = BoxBase.typeName(this.type);
        String leaves = Arrays.toString(this.children.toArray());
        String containerText = Arrays.toString(this.containers.toArray());
        // Presizes the builder from the part lengths: 9 and 13 are the lengths of the two label
        // strings appended below.
        StringBuilder sb = new StringBuilder(name.length() + 9 + leaves.length() + 13 + containerText.length());
        sb.append(name);
        sb.append(" leaves: ");
        sb.append(leaves);
        sb.append(" containers: ");
        sb.append(containerText);
        return sb.toString();
    }

    public final LeafBox findLeaf(int type) {
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            // Every element of children must be a LeafBox, or this cast throws.
            LeafBox leaf = (LeafBox) arrayList.get(i2);
            if (leaf.type == type) {
                return leaf;
            }
        }
        return null;
    }

    public final LayoutNode findContainer(int type) {
        ArrayList arrayList = this.containers;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            LayoutNode node = (LayoutNode) arrayList.get(i2);
            if (node.type == type) {
                return node;
            }
        }
        return null;
    }
}
