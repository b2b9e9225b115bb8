package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Registry of listeners. Events are queued with {@link #enqueue} and run in order by
 * {@link #flush}. When thread checking is enabled, all methods except {@link #register}
 * must be called on the owner thread supplied to the constructor.
 */
public final class ListenerRegistry {

  /**
   * Constructs a registry owned by the given thread, without a handler.
   */
  public ListenerRegistry(Thread source) {
    this(new CopyOnWriteArraySet<>(), null, source, null, null, true);
  }

  /**
   * Constructs an instance of the registry. A handler is only created when a looper, a
   * handler factory and a callback are all given.
   */
  public ListenerRegistry(CopyOnWriteArraySet collection, Looper source, Thread target, ProcessHelper mainThread, ListenerCallback listenerCallback, boolean assertMainthread) {
    this.thread = target;
    this.listeners = collection;
    this.callback = listenerCallback;
    this.lock = new Object();
    this.running = new ArrayDeque();
    this.queued = new ArrayDeque();
    Handler2 local = null;

    if (source != null && mainThread != null && listenerCallback != null) {
      HandlerCallback h = new HandlerCallback(this);
      local = mainThread.createHandler(source, h);
    }

    this.handler = local;
    this.checkThread = assertMainthread;
  }

  public final void register(Object a) {
    a.getClass();
    synchronized (lock) {
      boolean check = released;
      if ( !check ) {
        CopyOnWriteArraySet collections = this.listeners;
        ListenerEntry entry = new ListenerEntry(a);
        collections.add(entry);
      }
    }
  }

  public final void unregister(Object a) {
    if (this.checkThread) {
      Base64Tables.checkState(Thread.currentThread() == this.thread);
    }

    CopyOnWriteArraySet collections = this.listeners;

    Iterator i = collections.iterator();
    for ( ; i.hasNext();) {
      ListenerEntry next = (ListenerEntry) i.next();
      Object obj = next.listener;

      boolean result = obj.equals(a);
      if (result) {
        next.removed = true;
        ListenerCallback listenerCallback = this.callback;
        if (listenerCallback != null) {
          boolean dirty = next.needsNotify;
          if (dirty) {
            next.needsNotify = false;
            Object value = next.holder.value();
            listenerCallback.onRemoved(next.listener, value);
          }
        }
        collections.remove(next);
      }
    }
  }

  public final void enqueue(int i, Registry registry) {
    if (this.checkThread) {
      Base64Tables.checkState(Thread.currentThread() == this.thread);
    }

    Collection a = this.listeners;
    CopyOnWriteArraySet arraySet = new CopyOnWriteArraySet(a);
    QueuedEvent queuedEvent = new QueuedEvent(arraySet, i, registry);

    ArrayDeque queue = this.queued;
    queue.add(queuedEvent);
  }

  public final void flush() {
    if (this.checkThread) {
      Base64Tables.checkState(Thread.currentThread() == this.thread);
    }

    ArrayDeque c = this.queued;

    boolean empty = c.isEmpty();
    if (!empty) {
      ListenerCallback callback = this.callback;
      if (callback != null && this.handler != null) {
        Handler2 handler2 = this.handler;
        handler2.getClass();
        Handler nativeHandler = handler2.handler;
        boolean queued = nativeHandler.hasMessages(1);
        if (!queued) {
          MessageHolder holder = Handler2.obtainHolder();
          Message message = nativeHandler.obtainMessage(1);
          holder.message = message;
          message.getClass();

          nativeHandler.sendMessageAtFrontOfQueue(message);
          holder.message = null;

          Handler2.recycleHolder(holder);
        }
      }

      ArrayDeque a = this.running;
      boolean b = a.isEmpty();
      a.addAll(c);
      c.clear();

      // Only the outermost flush drains the queue; nested calls just append to it.
      if (b) {
        for ( ; !a.isEmpty() ; ) {
          Object obj = a.peekFirst();
          ((Runnable) obj).run();
          a.removeFirst();
        }
      }
    }
  }

  /**
   * Releases the registry: later registrations are ignored, and every listener is marked
   * removed, with the callback notified for entries that still need it.
   */
  public final void release() {
    if (this.checkThread) {
      Base64Tables.checkState(Thread.currentThread() == this.thread);
    }

    synchronized (lock) {
      this.released = true;
    }

    CopyOnWriteArraySet a = this.listeners;

    Iterator i = a.iterator();
    for ( ; i.hasNext();) {
      ListenerEntry next = (ListenerEntry) i.next();

      ListenerCallback listenerCallback = this.callback;
      next.removed = true;

      if (listenerCallback != null) {
        boolean dirty = next.needsNotify;
        if (dirty) {
          next.needsNotify = false;
          Object value = next.holder.value();
          listenerCallback.onRemoved(next.listener, value);
        }
      }
    }

    a.clear();
  }

  public final Thread thread;

  public final ArrayDeque queued;

  public final ListenerCallback callback;

  public final boolean checkThread;

  public final CopyOnWriteArraySet listeners;

  public final Handler2 handler;

  public final ArrayDeque running;

  public final Object lock;

  public boolean released;
}
