/*
 * Wraps one dispatch call as a Task: run takes the executor, evaluation context and bridge from
 * the stored params and passes them to the executor, together with the context's state and the
 * stored entries.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchTask extends Task
{
   public final TaskParams context;
   public final ArrayList entries;

   public DispatchTask(TaskParams context, ArrayList entries)
   {
      this.context = context;
      this.entries = entries;
   }

   @Override
   public final void run()
   {
      TaskParams context = this.context;
      TaskExecutor2 executor = context.executor;

      EvalContext evalContext = context.evalContext;
      EventBridge bridge = context.bridge;

      executor.dispatch(evalContext, evalContext.state, bridge, entries);
   }
}
