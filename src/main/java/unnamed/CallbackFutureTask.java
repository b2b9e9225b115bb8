/*
 * Wraps a Callable as a FutureTask and hands its outcome to a ResultTask listener when it
 * finishes.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class CallbackFutureTask extends FutureTask{
    public ResultTask listener;

    public CallbackFutureTask(Callable callable){
        super(callable);
    }

    @Override
    public final void done(){
        try{
            // A cancelled task delivers nothing; otherwise the listener must already be set, or
            // the call below throws a NullPointerException.
            if(this.isCancelled()){
                return;
            }

            try{
                ResultTask resultFutureWrapper = this.listener;
                // The callable's result must be a TaskResult, or the cast fails.
                TaskResult callback = (TaskResult)super.get();
                resultFutureWrapper.setResult(callback);
            }
            catch(InterruptedException | ExecutionException ex){
                // Interruption or a failure in the callable reaches the listener wrapped in a
                // TaskResult instead of being thrown.
                this.listener.setResult(new TaskResult(ex));
            }
        }
        finally{
            // The listener is dropped on every path, so each task reports at most once.
            this.listener = null;
        }
    }
}
