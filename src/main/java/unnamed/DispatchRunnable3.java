/*
 * Runs one of many unrelated tasks, chosen by the kind number and applied to the target, which
 * each case casts to the type it needs. The general constructor takes any kind, and the others fix
 * kind at 26 for a value holder, 14 with no target, and 3 for a session's web view. Three longer
 * tasks live in private helpers: re-posting scheduled work with its remaining delay, sending
 * queued events as size-limited batches, and draining an IPC request queue. Nothing follows the
 * switch in run, so every case ends the task.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.preference.PreferenceGroup;
import androidx.webkit.ProfileStore;

import com.adjust.sdk.ActivityHandler;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DispatchRunnable3 implements Runnable {
  public final int kind;
  /**
   * Left non-final because case 14 clears it after reading it.
   */
  public Object target;

  /**
   * The target must match the type that the kind's case casts to, or run throws a
   * ClassCastException.
   */
  public DispatchRunnable3(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public DispatchRunnable3(ValueHolder holder) {
    this.kind = 26;
    // A null holder fails construction with a NullPointerException.
    if (holder == null) {
      throw null;
    }

    this.target = holder;
  }

  public DispatchRunnable3() {
    // The target stays null here, so case 14 returns at once unless the public field is assigned
    // first.
    this.kind = 14;
  }

  public DispatchRunnable3(WebViewAdSession session) {
    this.kind = 3;

    // Stores the web view itself, so case 3 can destroy it without going through the session.
    this.target = session.webView;
  }

  /**
   * Cancels each scheduled future that is still pending and re-posts its runnable with the time
   * left until its endTime, floored at zero. For example, an endTime 5000 ms ahead gives a delay
   * of 5000, and one already 200 ms past gives 0, so it runs at once. The whole pass holds the
   * executor's monitor.
   */
  private final void rescheduleDelayed() {
    TaskExecutor executor = (TaskExecutor) this.target;

    Future future;
    TaskWrapper task;
    synchronized (executor) {
      HashMap map = executor.scheduled;
      // The keys are copied because the loop removes entries from the map, and removing entries
      // while iterating keySet directly would throw a ConcurrentModificationException.
      List list = new ArrayList(map.keySet());
      for (int i = 0, size = list.size(); i < size; ++i) {
        future = (Future) list.get(i);
        task = (TaskWrapper) map.get(future);

        // Entries without a task, and futures that have already finished, are left alone.
        if (task == null || future == null || future.isDone()) {
          continue;
        }

        // Passing false lets a run already in progress finish without being interrupted.
        future.cancel(false);
        map.remove(future);

        long t = System.currentTimeMillis();
        long delay = task.endTime - t;
        executor.postDelayed(task.runnable, Math.max(0L, delay));
      }
    }

  }


  /**
   * Turns every queued event into a DeviceEvent and sends them in messages of at most maxBatchSize
   * items. The builder snapshot and the queue swap each happen under their own lock, so the sends
   * run with neither lock held.
   */
  private final void flushBatch() {
    MessageBatcher batcher = (MessageBatcher) this.target;
    Object builder;
    synchronized (batcher.builderLock) {
      ForwardingDataSource source = batcher.builder;
      // The loop below works only on this new builder, seeded from the shared one while
      // builderLock is held.
      ForwardingDataSource copy = (ForwardingDataSource) source.defaultInstance.dispatchMethod(5, null);
      copy.message = source.buildPartial();
      builder = copy;
    }

    List pendingList;
    synchronized (batcher.queueLock) {
      ArrayList pending = batcher.queue;
      pendingList = CollectionUtils.copyOf(pending);
      // The queue is copied and emptied in one locked step, and flushScheduled is reset in the
      // same step.
      pending.clear();
      batcher.flushScheduled = false;
    }

    List events = pendingList;

    List<PendingEvent> items = events;
    int count = 0;
    for (int i = 0, size = items.size(); i < size; ++i) {
      PendingEvent event = items.get(i);

      // The batch is sent before adding an item that would go over the limit. With maxBatchSize 2
      // and 5 events, messages of 2 and 2 are sent here, and the last 1 is sent after the loop.
      if (count >= batcher.maxBatchSize) {
        DeviceInfoMessage message = (DeviceInfoMessage) ((ForwardingDataSource) builder).build();
        batcher.send(message);
        ((ForwardingDataSource) builder).ensureMutable();
        ((DeviceInfoMessage) ((ForwardingDataSource) builder).message).clearItems();
        count = 0;
      }
      ForwardingDataSource eventBuilder = DeviceEvent.newBuilder();
      long timestamp = event.timestamp;
      eventBuilder.ensureMutable();
      ((DeviceEvent) eventBuilder.message).setTimestamp(timestamp);
      long uptime = event.uptime;
      eventBuilder.ensureMutable();
      ((DeviceEvent) eventBuilder.message).setUptime(uptime);
      long duration = event.duration;
      eventBuilder.ensureMutable();
      ((DeviceEvent) eventBuilder.message).setDuration(duration);
      String str = event.message;
      if (str != null) {
        eventBuilder.ensureMutable();
        ((DeviceEvent) eventBuilder.message).setMessage(str);
      }
      Throwable error = event.throwable;
      // The choice depends only on whether a throwable is attached, and only events that carry one
      // get an error class and a stack trace.
      int type = (error == null) ? 2 : 3;
      eventBuilder.ensureMutable();
      ((DeviceEvent) eventBuilder.message).setKind(type);
      if (error != null) {
        String errorClass = error.getClass().getName();
        eventBuilder.ensureMutable();
        ((DeviceEvent) eventBuilder.message).setErrorClass(errorClass);
        String stackTrace;
        try (StringWriter stringWriter = new StringWriter();
             PrintWriter printWriter = new PrintWriter(stringWriter)) {
          error.printStackTrace(printWriter);
          stackTrace = stringWriter.toString();
        } catch (IOException io) {
          stackTrace = "";
        }
        eventBuilder.ensureMutable();
        ((DeviceEvent) eventBuilder.message).setStackTrace(stackTrace);
      }
      DeviceEvent deviceEvent = (DeviceEvent) eventBuilder.build();
      ((ForwardingDataSource) builder).ensureMutable();
      ((DeviceInfoMessage) ((ForwardingDataSource) builder).message).addItem(deviceEvent);
      ++count;
    }
    // Sends the final partial batch. With an empty queue, nothing is sent.
    if (count > 0) {
      DeviceInfoMessage message = (DeviceInfoMessage) ((ForwardingDataSource) builder).build();
      batcher.send(message);
      ((ForwardingDataSource) builder).ensureMutable();
      ((DeviceInfoMessage) ((ForwardingDataSource) builder).message).clearItems();
    }
  }

  /**
   * Takes requests off the queue while the client is in state 2. Each request is recorded as
   * pending and gets a 30-second DispatchRunnable2 scheduled under the client's monitor, and its
   * message is then built and sent outside the monitor.
   */
  private final void sendQueued() {
    while (true) {
      IpcClient client = (IpcClient) this.target;
      IpcRequest request;
      synchronized (client) {
        if (client.state == 2 && !client.queue.isEmpty()) {
          request = (IpcRequest) client.queue.poll();

          // Both the pending entry and the timeout task exist before the message leaves.
          client.pendingRequests.put(request.id, request);
          client.host.scheduler.schedule(new DispatchRunnable2(client, request, 9, false), 30L, TimeUnit.SECONDS);
        } else {
          // Only a connected client with an empty queue is stopped here.
          if (client.state == 2) {
            client.stop();
          }
          return;
        }
      }
      // Level 3 is Log.DEBUG, so the request is logged only when debug logging is enabled for this
      // tag.
      if (Log.isLoggable("MessengerIpcClient", 3)) {
        Log.d("MessengerIpcClient", "Sending ".concat(String.valueOf(request)));
      }


      IpcServiceHost host = client.host;
      Messenger messenger = client.replyMessenger;
      int what = request.what;
      Context context = host.context;
      Message msg = Message.obtain();
      msg.what = what;
      // arg1 carries the request id, and replyTo gives the other side the client's reply
      // messenger.
      msg.arg1 = request.id;
      msg.replyTo = messenger;
      Bundle data = new Bundle();
      data.putBoolean("oneWay", request.isOneWay());
      data.putString("pkg", context.getPackageName());
      data.putBundle("data", request.data);
      msg.setData(data);

      try {
        MessengerPair connections = client.connections;

        // The primary messenger is preferred, and the secondary holder is used only when the
        // primary is null. When both are null, the IllegalStateException is not caught here and
        // ends the loop.
        if (connections.primary != null) {
          ((Messenger) connections.primary).send(msg);
        } else if (connections.secondary == null) {
          throw new IllegalStateException("Both messengers are null");
        } else {
          MessengerHolder holder = (MessengerHolder) connections.secondary;
          if (holder.messenger == null) {
            throw null;
          }
          holder.messenger.send(msg);
        }
      } catch (RemoteException re) {
        // A RemoteException is handed to the client with its message, and the loop goes on to the
        // next queued request.
        client.onSendFailed(re.getMessage());
      }
    }
  }

  @Override
  public final void run() {
    PopupController controller;
    View anchor;
    boolean enabled;
    switch (this.kind) {
      // Covers every kind not listed, including any above 27: it records action 1028 for the
      // current state and then flushes the dispatcher.
      default:
        ((PlaybackAnalytics) this.target).track(((PlaybackAnalytics) this.target).currentState(), 1028, new ActionPayload(17));
        ((PlaybackAnalytics) this.target).dispatcher.flush();
        break;
      case 0:
        ((ActivityHandler) this.target).foregroundTimerFiredI();
        return;
      case 1:
        controller = (PopupController) this.target;
        controller.popupWindow.showAtLocation(controller.parentView, 55, 0, 0);
        ViewPropertyAnimation animation = controller.currentAnimation;
        // Stops a fade left over from an earlier show before choosing how to reveal the popup.
        if (animation != null) {
          animation.cancel();
        }
        // Without animation, without an anchor, or with an anchor that is not laid out, the popup
        // appears fully opaque at once; otherwise it starts transparent and fades to 1.
        if (!controller.animated || (anchor = controller.anchorView) == null || !anchor.isLaidOut()) {
          controller.parentView.setAlpha(1.0F);
          controller.parentView.setVisibility(View.VISIBLE);
          break;
        }
        controller.parentView.setAlpha(0.0F);
        ViewPropertyAnimation anim = UnhandledKeyEventManager.animate(controller.parentView);
        anim.alpha(1.0F);
        controller.currentAnimation = anim;
        anim.setListener(new AnimatorFadeListener(this));
        break;
      case 2:
        // This locks the runnable itself, not the group, so it only excludes code that
        // synchronizes on this same instance.
        synchronized (this) {
          ((PreferenceGroup) this.target).O.clear();
        }
        return;
      case 3:
        ((WebView) this.target).destroy();
        return;
      case 4:
        if (HandlerHost.getHandler((HandlerHost) this.target) != null) {
          HandlerHost.getHandler((HandlerHost) this.target).sendEmptyMessage(104);
        }
        return;
      case 5: {
        ConnectionLogger logger = ((PositionScroller) ((ScrollerHolder) this.target).scroller).logger;
        logger.log(logger.getClass().getName() + " disconnecting because it was signed out.");
        return;
      }
      case 6:
        // Checked twice: the unlocked check skips the lock once enabled is set, and the check
        // inside the lock keeps two threads from both creating the shield.
        if (((AdShieldInitializer) this.target).enabled == null) {
          ConditionVariable lock = AdShieldInitializer.lock;
          synchronized (lock) {
            if (((AdShieldInitializer) this.target).enabled == null) {
              boolean enabledFlag;
              try {
                enabledFlag = (Boolean) FlagKeys.adShieldFlag.get();
              } catch (IllegalStateException e) {
                enabledFlag = false;
              }
              enabled = enabledFlag;
              if (enabledFlag) {
                try {
                  AdShieldInitializer.shield = ShieldFactory.create(((AdShieldInitializer) this.target).contextHolder.context, "ADSHIELD");
                  enabled = enabledFlag;
                } catch (Throwable t) {
                  enabled = false;
                }
              }
              ((AdShieldInitializer) this.target).enabled = enabled;
              // Opening the condition variable releases any threads waiting for the decision; only
              // the thread that stored the value opens it.
              AdShieldInitializer.lock.open();
            }
          }
        }
        break;
      case 7:
        AppForegroundMonitor monitor = (AppForegroundMonitor) this.target;
        synchronized (monitor.lock) {
          // Acts only when wasBackground is set and the monitor is active. Clearing the flag under
          // the lock means each setting of it produces one notification.
          if (!monitor.wasBackground.get() || !monitor.active) {
            Logger2.debug("App is still foreground");
            return;
          }
          monitor.wasBackground.set(false);
          Logger2.debug("App went background");
          List<ValueChangeListener> listeners = monitor.listeners;
          for (int i2 = 0, size = listeners.size(); i2 < size; ++i2) {
            ValueChangeListener listener = listeners.get(i2);
            // Each listener receives false, and an exception from one is logged without skipping
            // the rest.
            try {
              listener.onValueChanged(false);
            } catch (Exception e) {
              Logger2.error("", e);
            }
          }
        }
        break;
      case 8:
        if (((PlayerHost) this.target).player != null) {
          ((PlayerHost) this.target).player.pause();
          ((PlayerHost) this.target).player.release();
        }
        return;
      case 9:
        if (((PlayerOwner) this.target).player != null) {
          ((PlayerOwner) this.target).player.stop();
        }
        return;
      case 10:
        PlaybackStarter starter = (PlaybackStarter) this.target;
        if (starter.session != null) {
          // prepare runs only on the first call, while resume runs every time a session exists.
          if (!starter.started) {
            starter.session.prepare();
            starter.started = true;
          }
          starter.session.resume();
        }
        break;
      case 11:
        ((ViewHost) this.target).onDestroy();
        return;
      case 12:
        MultiProfileChecker checker = (MultiProfileChecker) this.target;
        EventFactory eventFactory = checker.eventFactory;
        // Taken before the profile lookup, so the reported duration covers the reflective calls
        // and the profile creation.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ProfileHolder holder = checker.profileHolder;
        if (holder == null) {
          throw null;
        }
        if (ItemConsumer.isFeatureSupported("MULTI_PROFILE")) {
          ProfileStore profileStore = null;
          try {
            profileStore = (ProfileStore) ProfileStore.class.getDeclaredMethod("getInstance").invoke(null);
          } catch (NoSuchMethodException | InvocationTargetException | IllegalStateException
                  | IllegalAccessException | ClassCastException e) {
            Logger2.debug("Unable to get ProfileStore instance: ".concat(String.valueOf(e.getMessage())));
            // Fall back to the desugared companion class holding the static interface method.
            try {
              profileStore = (ProfileStore) Class.forName("androidx.webkit.ProfileStore$-CC")
                      .getDeclaredMethod("getInstance").invoke(null);
            } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException
                    | IllegalStateException | IllegalAccessException | ClassCastException fallbackError) {
              Logger2.debug("Unable to get ProfileStore instance: ".concat(String.valueOf(fallbackError.getMessage())));
            }
          }

          // profileStore is still null only when both lookups failed.
          if (profileStore != null) {
            holder.profile = profileStore.getOrCreateProfile("GMA_WEBVIEW_PROFILE");
            FlagKey2 key = FlagKeys.webViewPerformance;
            FlagsProvider provider = FlagsProvider.instance;
            // The load time is reported only when the webViewPerformance flag is on. For example,
            // a start of 1000 and an end of 1045 send "45".
            if (!(Boolean) provider.store.get(key)){
              return;
            }
            long endTime = SystemClock.elapsedRealtime();
            long duration = endTime - elapsedRealtime;
            EventFactory factory = eventFactory;
            EventBuilder builder = factory.newEvent();
            builder.put("action", "webview_p_l");
            builder.put("webview_p_l", Long.toString(duration));
            builder.send();
          } else {
            Logger2.info("WebViewCompat failure: No instance");
            FlagKey2 key = FlagKeys.webViewPerformance;
            FlagsProvider provider = FlagsProvider.instance;
            // The failure event is sent only when the same flag is on.
            if(!(Boolean)provider.store.get(key)) {
              return;
            }
            EventFactory factory = eventFactory;
            EventBuilder builder = factory.newEvent();
            builder.put("action", "webview_p_f");
            builder.put("webview_p_f", "No instance");
            builder.send();
          }
        } else {
          Logger2.debug("WebViewFeature.MULTI_PROFILE is not supported");
        }
        return;
      case 13:
        TaskResults.setCompleted(((ResultHolder) this.target).value, true);
        return;
      case 14:
        // Settles a timeout future against its delegate. If the delegate has already finished, its
        // result is copied in or a recorded cancellation is passed on. Otherwise the future fails
        // with a TimeoutCause and the delegate is cancelled with interruption.
        TimeoutFuture timeoutFuture = (TimeoutFuture) this.target;
        if (timeoutFuture == null || timeoutFuture.delegate == null) {
          return;
        }
        DelegateFuture localFuture = timeoutFuture.delegate;
        // The target is cleared so that running this task again does nothing.
        this.target = null;
        if (localFuture.isDone()) {
          Object localValue = timeoutFuture.value;
          if (localValue != null) {
            // A value that is not a Cancellation means the future has already settled, so there is
            // nothing left to do.
            if (!(localValue instanceof Cancellation)) {
              return;
            }
          } else if (localFuture.isDone()) {
            Object val = TimeoutFuture.readDoneValue(localFuture);
            // The swap from null succeeds only if nothing has stored a value yet, so the
            // delegate's result is stored and completion runs at most once.
            if (AtomicHelperHolder.helper.casValue(timeoutFuture, null, val)) {
              TimeoutFuture.complete(timeoutFuture);
            }
            return;
          } else {
            SetFuture listener = new SetFuture(timeoutFuture, localFuture);
            if (AtomicHelperHolder.helper.casValue(timeoutFuture, null, listener)) {
              try {
                localFuture.addListener(listener, DirectExecutor.INSTANCE);
              } catch (Throwable throwable) {
                Throwable cause = throwable;
                Failure failure;
                try {
                  failure = new Failure(cause);
                } catch (Exception | Error e) {
                  failure = Failure.FALLBACK;
                }
                AtomicHelperHolder.helper.casValue(timeoutFuture, listener, failure);
              }
            } else {
              localValue = timeoutFuture.value;
            }
          }
          // A cancellation recorded on the outer future is passed to the delegate with the same
          // interrupt flag.
          if (localValue instanceof Cancellation) {
            Cancellation cancellation = (Cancellation) localValue;
            localFuture.cancel(cancellation.wasInterrupted);
          }
        } else {
          try {
            Delayed delayed = timeoutFuture.timeoutTask;
            timeoutFuture.timeoutTask = null;
            String oldMessage = "Timed out";
            String msg;
            try {
              if (delayed != null) {
                // getDelay turns negative once the scheduled time has passed, so the absolute
                // value is how late the timeout fired. Over 10 ms it is added to the message; a
                // run 25 ms late gives "Timed out (timeout delayed by 25 ms after scheduled
                // time)".
                long localDelay = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
                if (localDelay > 10L) {
                  oldMessage = "Timed out (timeout delayed by " + localDelay + " ms after scheduled time)";
                }
              }
              msg = oldMessage + ": " + localFuture.toString();
            } catch (Throwable throwable) {
              TimeoutCause cause = new TimeoutCause(oldMessage);
              Failure failure = new Failure(cause);
              if (AtomicHelperHolder.helper.casValue(timeoutFuture, null, failure)) {
                TimeoutFuture.complete(timeoutFuture);
              }
              throw throwable;
            }
            TimeoutCause cause = new TimeoutCause(msg);
            Failure failure = new Failure(cause);
            if (AtomicHelperHolder.helper.casValue(timeoutFuture, null, failure)) {
              TimeoutFuture.complete(timeoutFuture);
            }

          } finally {
            // Runs on every path of the timeout branch, including the rethrow, so the delegate is
            // always cancelled with interruption.
            localFuture.cancel(true);
          }
        }
        return;
      case 15:
        ((ReportingTask) this.target).flush();
        return;
      case 16:
        EventBuilder builder = (EventBuilder) this.target;
        ((EventFactory) builder.factory).sink.report((ConcurrentHashMap) builder.map);
        return;
      case 17:
        RefreshController controller2 = (RefreshController) this.target;
        // The refresh runs while the controller's own lock is held.
        synchronized (controller2.lock) {
          controller2.refresh();
        }
        return;
      case 18:
        EventDispatcher dispatcher = (EventDispatcher) this.target;
        TaskRunner runner = new TaskRunner(dispatcher, 20);
        dispatcher.executor.execute(runner);
        return;
      case 19:
        ((ServiceHolder) this.target).connection.sessionManager.disconnect();
        return;
      case 20:
        rescheduleDelayed();
        return;
      case 21:
        ((DataLoader) this.target).load();
        return;
      case 22:
        ((ControllerHolder) this.target).update();
        return;
      case 23:
        flushBatch();
        return;
      case 24:
        ((PositionNotifier) this.target).notifyListeners();
        return;
      case 25:
        sendQueued();
        return;
      case 26:
        ((ValueHolder) this.target).value = null;
        return;
      case 27:
        DmaConsentTask task = (DmaConsentTask) this.target;
        DmaConsentService service = (DmaConsentService) task.service;
        // Without a proxy nothing is sent, and only a warning is logged.
        if (task.proxy == null) {
          JobLogger logger = service.state.logger;
          DmaConsentService.ensureInitialized(service.state);
          logger.warn("Failed to send Dma consent settings to service");
        } else {
          try {
            DmaConsentSettings settings = task.buildSettings(false);
            task.proxy.sendSettings(settings);
            // Marked as sent only after sendSettings returns; a RemoteException skips this and is
            // logged as an error.
            task.markSent();
          } catch (RemoteException e) {
            JobLogger logger = service.state.logger;
            DmaConsentService.ensureInitialized(service.state);
            logger.error(e,
                    "Failed to send Dma consent settings to the service");
          }
        }
        break;
    }
  }
}
