/*
 * Walks a TreeNode subtree depth first without recursion. It calls onEnter before a node's
 * children and onExit after them, with layer as the depth below the starting node. Before each
 * onEnter, walk captures the node's parent, sibling count and next sibling, so it can recover when
 * onEnter detaches the node. A parent of unchanged size means the node was replaced; otherwise the
 * walk moves to the captured sibling or climbs toward the start.
 */
package unnamed;

public interface TreeWalker {

    void onEnter(TreeNode tree, int layer);

    void onExit(TreeNode tree, int layer);

    default void walk(TreeNode origin) {
        TreeNode node = origin;
        TreeNode next = null;
        int layer = 0;
        while (node != null) {
            TreeChild parent = node.parent;
            int siblingCount = parent != null ? parent.childNodes.size() : 0;

            // next is read before onEnter because onEnter may detach the node, after which its own
            // sibling link may no longer lead to the old sibling.
            next = node.next();
            onEnter(node, layer);

            if (parent != null && node.parent == null) { // node 在 onEnter 中被移出了父节点
                if (siblingCount == parent.childNodes.size()) { // 子节点数未变，node 已被替换
                    int index = node.indexInParent();
                    node = (TreeNode) parent.children().get(index);
                } else if (next != null) {
                    node = next;
                } else {
                    while (true) { // 兄弟节点没了，向根部移动
                        onExit(parent, --layer);
                        if (parent == origin) { // 回到起点，循环结束
                            node = parent;
                            break;
                        }
                        if (parent.next() != null) { // 定位到一个新的枝
                            node = parent.next();
                            break;
                        }
                        parent = parent.parent;
                        if (parent == null) { // 到达根节点，依然没有下一个枝，循环结束
                            node = parent;
                            break;
                        }
                    }
                    if (node == origin || node == null) { // 无需继续
                        break;
                    }
                }
            } else {
                // Example with origin A holding leaves B and C: enter A at 0, descend to B at 1,
                // and exit B, which has a sibling, then move to C. C has no next, so C exits at 1
                // and the walk climbs to A at layer 0. A exits at 0 and the walk stops, since A is
                // the origin.
                if (node.childCount() > 0) {
                    node = (TreeNode) node.children().get(0);
                    ++layer;
                    continue;
                } else {
                    // Climbing stops at layer 0, the origin's depth, so on this branch the walk
                    // never exits nodes above the start.
                    while (node.next() == null && layer > 0) {
                        onExit(node, layer);
                        node = node.parent;
                        --layer;
                    }

                    onExit(node, layer);
                    if (node == origin) {
                        break;
                    } else {
                        node = node.next();
                        continue;
                    }
                }
            }
        }
    }
}
