/*
 * A list of tree nodes that keeps each node's parent in step with list edits. Removing and
 * clearing also detach nodes from their parents, while set and replaceAll put the new node into
 * the old one's slot in the parent's child list. clone fills a new list with each node's copy, and
 * toString joins the nodes' extracted values with newlines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Collector;

public final class NodeList extends ArrayList<TreeNode> {

    public NodeList() {}

    public NodeList(int i) {
        super(i);
    }

    @Override
    public final TreeNode remove(int i) {
        // The node is taken out of the list first and then detached from its parent, if it has
        // one.
        TreeNode treeNode = (TreeNode) super.remove(i);
        TreeChild treeParent = treeNode.parent;
        if (treeParent != null) {
            treeParent.removeChild(treeNode);
        }
        return treeNode;
    }

    @Override
    public final boolean remove(Object obj) {
        // Uses indexOf, so only the first equal element is removed; returns false when there is no
        // match.
        int indexOf = indexOf(obj);
        if (indexOf == -1) {
            return false;
        }
        TreeNode treeNode = (TreeNode) super.remove(indexOf);
        TreeChild treeParent = treeNode.parent;
        if (treeParent != null) {
            treeParent.removeChild(treeNode);
        }
        return true;
    }

    // Puts the new node at position i and also swaps it into the old node's place in its parent.
    public final TreeChild replace(int i, TreeChild abstractTreeNode) {
        // The new node must be non-null. The old node must end up with a parent, taken from the
        // new node when it had none, or the check throws.
        LazyKt.checkNotNull(abstractTreeNode);
        TreeNode abstractTreeNode2 = (TreeNode) super.set(i, abstractTreeNode);
        if (abstractTreeNode2.parent == null) {
            abstractTreeNode2.parent = abstractTreeNode.parent;
        }
        LazyKt.checkNotNull(abstractTreeNode2.parent);
        TreeChild concretetreenode = abstractTreeNode2.parent;
        LazyKt.checkTrue(abstractTreeNode2.parent == concretetreenode);
        // Setting the same node again moves nothing. Otherwise the new node leaves its current
        // parent, takes the old node's index in the old parent's child list, and the old node
        // loses its parent.
        if (abstractTreeNode2 != abstractTreeNode) {
            TreeChild treeParent = abstractTreeNode.parent;
            if (treeParent != null) {
                treeParent.removeChild(abstractTreeNode);
            }
            // indexInParent is read after the new node has left its previous parent, so it
            // reflects the child list after that removal.
            int i2 = abstractTreeNode2.indexInParent();
            concretetreenode.childList().set(i2, abstractTreeNode);
            abstractTreeNode.parent = concretetreenode;
            abstractTreeNode.index = i2;
            abstractTreeNode2.parent = null;
        }
        return (TreeChild) abstractTreeNode2;
    }

    @Override
    public final void clear() {
        // Detaches every node from its parent before the list itself is emptied.
        int n = size();
        int h = 0;
        while (h < n) {
            TreeNode treeNode = (TreeNode) get(h);
            h++;
            TreeChild treeParent = treeNode.parent;
            if (treeParent != null) {
                treeParent.removeChild(treeNode);
            }
        }
        super.clear();
    }

    @Override
    public final Object clone() {
        NodeList list = new NodeList(size());
        int n = size();
        int h = 0;
        while (h < n) {
            Object obj = get(h);
            h++;
            // Adds each node's copy() result in the same order as the source.
            list.add(((TreeChild) obj).copy());
        }
        return list;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean removeAll = false;
        Iterator it = collection.iterator();
        while(it.hasNext()) {
            Object e = it.next();
            // Each element of collection goes through remove(Object), so at most one occurrence is
            // removed per element and each removed node is detached.
            removeAll |= this.remove(e);
        }

        return removeAll;
    }

    @Override
    public final boolean removeIf(Predicate filter) {
        Iterator it = iterator();
        boolean z = false;
        while (it.hasNext()) {
            if (filter.test((TreeNode) it.next())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void replaceAll(UnaryOperator operator) {
        int h = 0;

        while(h < this.size()) {
            // Each result goes through replace, so parent links follow; size is read again on
            // every pass.
            TreeNode treenode = (TreeNode)operator.apply(this.get(h));
            this.replace(h, (TreeChild)treenode);
            ++h;
        }

    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean z = false;
        Iterator<TreeNode> it = iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override
    public final TreeChild set(int i2, TreeNode treeChild) {
        // Routes to replace, so the parent's child list is updated too and the old node is
        // returned.
        return this.replace(i2, (TreeChild) treeChild);
    }

    @Override
    public final String toString() {
        // Maps each node through ValueExtractor and joins the results with a newline between them.
        return (String) stream().map(new ValueExtractor()).collect(Collector.of(() -> new Joiner("\n"), new Accumulator(), new Combiner(), new Finisher(), new Collector.Characteristics[0]));
    }
}
