/*
 * Maps each upstream item to an inner source and subscribes the shared inner observer, built with
 * the downstream, to one such source at a time. Items wait in a queue, either a fused queue from
 * upstream or a LinkedItemQueue. drain, serialized by the inherited AtomicInteger work counter,
 * polls the next item only while no inner source is active. Poll, mapping and upstream errors
 * dispose everything and reach the downstream once. Completion is sent when the upstream is done
 * and the queue is empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatMapObserver extends AtomicInteger implements Subscriber, Cancellable2 {

  private static final long serialVersionUID = 8828587559905699186L;
  public final DownstreamObserver downstream;
  public final LifecycleObserver mapper;
  public final InnerObserver innerObserver;
  public final int prefetch;
  public ItemQueue queue;
  public Cancellable2 upstream;
  /**
   * True while an inner source is subscribed; drain stops polling until something resets it.
   */
  public volatile boolean active;
  public volatile boolean disposed;
  public volatile boolean done;
  /**
   * Stays 0 when no fusion was agreed; otherwise it holds the mode returned by requestFusion, and
   * only mode 0 lets onNext offer items itself.
   */
  public int sourceMode;

  public void drain() {
    // Only the caller that raises the counter from zero runs the loop; concurrent callers just
    // bump it, which makes the running loop go round again.
    if (getAndIncrement() != 0) {
      return;
    }
    do {
      // Disposal takes precedence over pending items: the queue is emptied and nothing more is
      // emitted.
      if (disposed) {
        queue.clear();
        return;
      }
      if (!active) {
        boolean d = done;
        Object obj;
        try {
          obj = queue.poll();
        } catch (Throwable throwable) {
          Logger3.throwIfFatal(throwable);
          dispose();
          queue.clear();
          downstream.onError(throwable);
          return;
        }
        boolean e = (obj == null);
        // done is read before polling, so an item offered between the two reads is not mistaken
        // for completion.
        if (d && e) {
          disposed = true;
          downstream.onComplete();
          return;
        }
        if (!e) {
          SourceObservable nextSource;
          try {
            Object apply = mapper.apply(obj);
            EmailSyncUtils.requireNonNull(apply, "The mapper returned a null ObservableSource");
            nextSource = (SourceObservable) apply;
          } catch (Throwable t) {
            Logger3.throwIfFatal(t);
            dispose();
            queue.clear();
            downstream.onError(t);
            return;
          }
          // Set before subscribing, so a reentrant drain during subscription cannot start a second
          // inner source.
          active = true;
          nextSource.subscribe(innerObserver);
        }
      }
    } while (decrementAndGet() != 0);
  }

  @Override
  public void dispose() {
    disposed = true;
    DisposalHelper.dispose(innerObserver);
    upstream.dispose();
    // Clears the queue only if no drain is running; a running drain sees disposed on its next pass
    // and clears it itself.
    if (getAndIncrement() == 0) {
      queue.clear();
    }
  }

  @Override
  public void onComplete() {
    if (done) {
      return;
    }
    done = true;
    drain();
  }

  @Override
  public void onSubscribe(Cancellable2 cancellable2) {
    if (DisposalHelper.validate(this.upstream, cancellable2)) {
      this.upstream = cancellable2;
      if (cancellable2 instanceof FusibleDisposable) {
        FusibleQueue queueDisposable = (FusibleDisposable) cancellable2;
        // Fusion is requested with mode 3. On a result of 1, the upstream is treated as already
        // done and draining starts at once. On 2, the fused queue is used, but draining waits for
        // later signals.
        int requestFusion = queueDisposable.requestFusion(3);
        if (requestFusion == 1) {
          sourceMode = requestFusion;
          queue = queueDisposable;
          done = true;
          downstream.onSubscribe(this);
          drain();
          return;
        }

        if (requestFusion == 2) {
          sourceMode = requestFusion;
          queue = queueDisposable;
          downstream.onSubscribe(this);
          return;
        }
      }
      queue = new LinkedItemQueue(prefetch);
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void onNext(Object t) {
    if (done) {
      return;
    }

    // With a fused queue the item is already in it, so onNext only triggers a drain.
    if (sourceMode == 0) {
      queue.offer(t);
    }
    drain();
  }

  @Override
  public void onError(Throwable t) {
    if (done) {
      // A terminal signal after done is not forwarded downstream; it goes to the global
      // unhandled-error hook instead.
      LazyKt.onUnhandledError(t);
      return;
    }
    done = true;
    dispose();
    downstream.onError(t);
  }

  public ConcatMapObserver(
          DownstreamObserver downstream,
          LifecycleObserver mapper,
          int prefetch) {
    this.downstream = downstream;
    this.mapper = mapper;
    this.prefetch = prefetch;
    this.innerObserver = new InnerObserver(downstream, this);
  }
}
