/*
 * When run, takes the worker from the host's state, prepares it, then starts it on a new thread.
 */
package unnamed;

import java.util.Objects;

public final class WorkerStarter extends HandlerScheduledTask {

  public WorkerStarter(WorkerHost state, MeasurementService executor) {
    super(executor);
    // A null host fails at construction rather than when the task runs.
    Objects.requireNonNull(state);
    this.host = state;
  }

  @Override
  public final void run() {
    WorkerHost wrappedState = ((WorkerState) this.host.state).worker;

    WorkerState.prepare(wrappedState);

    Runnable workerAdapter = new StartTask(wrappedState, 24);
    // Each run starts another thread.
    new Thread(workerAdapter).start();
  }

  public final WorkerHost host;
}
