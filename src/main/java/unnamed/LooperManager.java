/*
 * Holds four untyped fields whose meaning depends on the method. getPeriod and getCandidates read
 * handlerThread as a NavNodeGroup and handler as an IntSparseArray of its child nodes. getLooper2
 * uses the same fields as a HandlerThread and its handler, guarded by lock, with state counting
 * calls. getPeriod finds a node by id through children, then parents; getCandidates picks the best
 * link match among base, children and parent.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class LooperManager
{
    public Object handler;
    public Object handlerThread;
    public Object lock;
    public int state;
    
    public LooperManager(final int state, final String s, final ArrayList handlerThread, final ArrayList handler) {
        this.state = state;
        this.lock = s;
        this.handlerThread = handlerThread;
        this.handler = handler;
    }
    
    public LooperManager() {
    }
    
    /**
     * With a match given, the found node must equal it and share its parent, otherwise lookup
     * continues. Child groups other than exclude are searched recursively with this graph as their
     * exclude, so they don't search back into it. If nothing is found, the parent is searched with
     * this graph excluded; null at the root.
     */
    public NavNode getPeriod(final int id, final NavNode exclude, final NavNode match, final boolean searchChildren) {
        final NavNode graph = (NavNodeGroup) this.handlerThread;
        final IntSparseArray nodes = (IntSparseArray) this.handler;
        NavNode found = (NavNode) nodes.get(id);
        if (match != null) {
            if (Intrinsics.areEqual(found, match) && Intrinsics.areEqual(found.parent, match.parent)) {
                return found;
            }
            found = null;
        }
        else if (found != null) {
            return found;
        }
        if (searchChildren) {
            final Iterator iterator = ((IteratorSequence) IteratorUtils.asSequence(new SparseValueIterator(nodes, 0))).iterator();
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                final NavNode child = (NavNode) iterator.next();
                if (child instanceof NavNodeGroup && !child.equals(exclude)) {
                    found = ((NavNodeGroup) child).impl.getPeriod(id, graph, match, true);
                }
                else {
                    found = null;
                }
            } while (found == null);
        }
        if (found == null) {
            final NavNodeGroup parent = graph.parent;
            if (parent != null && !parent.equals(exclude)) {
                final NavNodeGroup parentGroup = graph.parent;
                Intrinsics.checkNotNull(parentGroup);
                return parentGroup.impl.getPeriod(id, graph, match, searchChildren);
            }
            return null;
        }
        return found;
    }
    
    /**
     * Takes the largest matchLink result among children other than exclude, then compares it with
     * base and, when searchParent holds and the parent isn't excluded, with the parent's match
     * that skips this graph. Otherwise childMatch is null after the loop, so listOfNotNull drops
     * it.
     */
    public LinkMatch getCandidates(final LinkMatch base, final LinkRequest request, final boolean searchParent, final NavNode exclude) {
        final NavNodeGroup graph = (NavNodeGroup) this.handlerThread;
        final ArrayList list = new ArrayList<>();
        final Iterator iterator = graph.iterator();
        LinkMatch childMatch;
        while (true) {
            final NavNodeGroupIterator nodeIterator = (NavNodeGroupIterator) iterator;
            final boolean hasNext = nodeIterator.hasNext();
            childMatch = null;
            if (!hasNext) {
                break;
            }
            final NavNode node = (NavNode) nodeIterator.next();
            if (!Intrinsics.areEqual(node, exclude)) {
                childMatch = node.matchLink(request);
            }
            if (childMatch != null) {
                list.add(childMatch);
            }
        }
        final LinkMatch bestChild = (LinkMatch) CollectionUtils.maxOrNull(list);
        final NavNodeGroup parent = graph.parent;
        return (LinkMatch) CollectionUtils.maxOrNull(ArrayUtilsKt.listOfNotNull(new LinkMatch[] { base, bestChild, parent != null && searchParent && !parent.equals(exclude) ? parent.matchLinkExcluding(request, graph) : childMatch }));
    }
    
    /**
     * Precondition: lock is set, since synchronizing on null throws. At state 0 the first call
     * starts the HandlerThread named LooperProvider and wraps its looper in a LooperHandler; if
     * the thread already exists, waiters on lock are woken instead. Calls at nonzero state require
     * the thread to exist. Each call increments state and returns the looper.
     */
    public Looper getLooper2() {
        final Object lock = this.lock;
        Looper looper;
        synchronized (lock) {
            if (state == 0) {
                if ((HandlerThread) handlerThread == null) {
                    DebugLog.log("Starting the looper thread.");
                    final Thread thread = new HandlerThread("LooperProvider");
                    handlerThread = thread;
                    thread.start();
                    handler = new LooperHandler(((HandlerThread) handlerThread).getLooper());
                    DebugLog.log("Looper thread started.");
                }
                else {
                    DebugLog.log("Resuming the looper thread");
                    lock.notifyAll();
                }
            }
            else {
                Checks.checkNotNull((HandlerThread) handlerThread, "Invalid state: handlerThread should already been initialized.");
            }
            state++;
            looper = ((HandlerThread) handlerThread).getLooper();
        }
        return looper;
    }
}
