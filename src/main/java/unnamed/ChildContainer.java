/*
 * Widget base that keeps its children in an array and, when grouping, adds them to a parent group
 * and then places each in a group for the given level.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChildContainer extends Widget {
    public Widget[] children = new Widget[4];
    public int childCount = 0;

    public void onReset() {
    }

    public final void collectChildren(int level, WidgetGroup parent, ArrayList groups) {
        for (int i = 0; i < this.childCount; i++) {
            Widget child = this.children[i];
            // The contains check keeps each child in parent.items once even when collectChildren
            // runs repeatedly.
            if (!parent.items.contains(child)) {
                parent.items.add(child);
            }
        }
        // Grouping starts only after every child has been added to parent.items.
        for (int i = 0; i < this.childCount; i++) {
            SearchTermParser.findOrCreateGroup(this.children[i], level, groups, parent);
        }
    }
}
