/*
 * Lazily walks the nodes below a root and yields only those that are instances of a given class.
 * advance computes the next match from current and caches it in next, so hasNext and next can be
 * called in any mix without skipping. next consumes that cache and shifts current into previous,
 * and remove detaches the last returned node through its field a.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredTreeIterator implements Iterator {
    public final ej3 root;
    
    public ej3 currentParent;
    
    public ej3 current;
    
    public ej3 previous;
    
    public ej3 next;
    public final Class type;
    
    public FilteredTreeIterator(ej3 node, Class<?> clazz) {
        this.type = clazz;
        // The root is returned first only when it matches the type; otherwise the walk starts
        // below it.
        if (clazz.isInstance(node)) {
            this.next = node;
        } 
        this.current = node;
        this.previous = node;
        this.root = node;
        this.currentParent = node.u();
    }
    
    public final void advance() {
        // A pending match is kept, so repeated hasNext calls never move the walk forward.
        if (this.next != null)
            return; 
        // The current node lost its parent (was removed), so resume from the previous one
        if (this.currentParent != null && this.current.a == null)
            this.current = this.previous; 
        ej3 treeNode = this.current;
        ej3 found = null;
        while (treeNode != null) {
            // It descends to the first element of i() while f() is positive; otherwise it follows
            // n(), climbing through u() until some ancestor has a non-null n(). The walk never
            // goes above root.
            if (treeNode.f() > 0) {
                treeNode = (ej3) treeNode.i().get(0);
            } else if (this.root == treeNode) {
                treeNode = null;
            } else if (treeNode.n() != null) {
                treeNode = treeNode.n();
            } else {
                do {
                    treeNode = treeNode.u();
                    if (treeNode == null || this.root == treeNode) {
                        // found is still null here because a match breaks out of the loop, so the
                        // walk ends.
                        this.next = found;
                        return;
                    } 
                } while (treeNode.n() == null);
                treeNode = treeNode.n();
            } 
            if (this.type.isInstance(treeNode)) {
                found = treeNode;
                // It stops at the first match, so each call finds at most one node.
                break;
            } 
        } 
        this.next = found;
    }
    
    public final boolean hasNext() {
        advance();
        return (this.next != null);
    }
    
    public final Object next() {
        advance();
        ej3 treeNode = this.next;
        if (treeNode != null) {
            // previous is saved so advance can resume from it after the current node is removed.
            this.previous = this.current;
            this.current = treeNode;
            this.currentParent = treeNode.u();
            this.next = null;
            return treeNode;
        } 
        throw new NoSuchElementException();
    }
    
    public final void remove() {
        ej3 treeNode = this.current;
        ej3 parent = treeNode.a;
        if (parent != null)
            parent.w(treeNode); 
    }
}
