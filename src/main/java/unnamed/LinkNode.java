/*
 * Node of a circular doubly linked list: a new node points next and prev at itself, forming a ring
 * of one, and keeps its key as the payload.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkNode {
    public ArrayList items;
    public LinkNode next;
    public final Object payload;
    public LinkNode prev;

    public LinkNode(LinkKey key) {
        this.next = this;
        this.prev = this;
        this.payload = key;
    }
}
