/*
 * Serves as either of two tasks, chosen by what the constructor received. As a ResultEmitter
 * subscription, it treats receiver as a DatabaseHolder and emits the latest emails for value and
 * argument. As a coroutine task, it treats receiver as an Executor and argument as a Function0,
 * and submits the action with a cancellation flag. Calling the method that does not match the
 * stored objects fails with a ClassCastException.
 */
package unnamed;

import com.obmevik.emailavn.data.local.EmailDatabase;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;

public final class FolderListLoader implements CoroutineTask, ConsumerTask {

    public final Object receiver;
    public final String value;
    public final Object argument;

    public FolderListLoader(Object obj, Object obj2, String str) {
        this.receiver = obj;
        this.value = str;
        this.argument = obj2;
    }

    @Override
    public void subscribe(ResultEmitter resultEmitter) {
        DatabaseHolder databaseHolder = (DatabaseHolder) this.receiver;
        String arg = (String) this.argument;
        resultEmitter.onSuccess(((EmailDatabase) databaseHolder.database).contactDao().getLatestEmails(this.value, arg));
    }

    @Override
    public Object execute(InvokeScope invokeScope) {
        Executor executor = (Executor) this.receiver;
        Function0 action = (Function0) this.argument;
        // The flag is shared by the cancel listener and the submitted task, which both receive it.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        CancelListener cancelListener = new CancelListener(atomicBoolean, 6);
        CompletionHandle completionHandle = invokeScope.completion;
        // Without a completion handle, no cancel listener is registered.
        if (completionHandle != null) {
            completionHandle.addListener(cancelListener, SameThreadExecutor.INSTANCE);
        }
        executor.execute(new ExecuteTask(1, atomicBoolean, invokeScope, action));
        // Returns value right away, without waiting for the executor to run the action.
        return this.value;
    }
}
