/*
 * Merges several LiveSource inputs into one value holder. It keeps one ChangeDispatcher per source
 * in an insertion-ordered linked ObserverList. Dispatchers are attached to their sources only
 * while this holder is active: onActive subscribes each of them and onInactive detaches each from
 * its source. addSource subscribes a new dispatcher at once only when activeCount is above zero.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import androidx.lifecycle.Observer;

public final class LiveDataSourceMerger extends ValueWrapper
{
    public final ObserverList observers = new ObserverList();

    public LiveDataSourceMerger()
    {
    }

    public LiveDataSourceMerger(Object obj)
    {
        super(obj);
    }

    @Override
    public final void onActive()
    {
        for (Iterator iterator = observers.iterator(); iterator.hasNext(); ((ChangeDispatcher) ((Map.Entry) iterator.next()).getValue()).subscribe());
    }

    @Override
    public final void onInactive()
    {
        for (Iterator iterator = observers.iterator(); iterator.hasNext(); )
        {
            ChangeDispatcher changedispatcher = (ChangeDispatcher) ((Map.Entry) iterator.next()).getValue();
            // Removes the observer from its source but keeps the list entry, so a later onActive
            // can subscribe it again.
            changedispatcher.source.removeObserver(changedispatcher);
        }
    }

    public final void addSource(LiveSource livesource, Observer sourceobserver)
    {
        if (livesource == null)
            throw new NullPointerException("source cannot be null");
        ChangeDispatcher changedispatcher = new ChangeDispatcher(livesource, sourceobserver);
        ObserverList list = observers;
        // Works as put-if-absent: a new source is appended at the tail, while an existing source
        // keeps its original dispatcher.
        ObserverNode existingNode = list.getEntry(livesource);
        Object existing;
        if (existingNode != null)
        {
            existing = existingNode.value;
        } else
        {
            ObserverNode node = new ObserverNode(livesource, changedispatcher);
            list.size++;
            ObserverNode last = list.end;
            if (last == null)
            {
                list.start = node;
                list.end = node;
            } else
            {
                last.next = node;
                node.previous = last;
                list.end = node;
            }
            existing = null;
        }
        ChangeDispatcher changedispatcher1 = (ChangeDispatcher) existing;
        // Adding a source again with the same observer does nothing. Adding it with a different
        // observer throws and leaves the original entry in place.
        if (changedispatcher1 != null && changedispatcher1.listener != sourceobserver)
        {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (changedispatcher1 != null)
            return;
        if (activeCount > 0)
            changedispatcher.subscribe();
    }
}
