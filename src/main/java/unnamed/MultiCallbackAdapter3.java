/*
 * One adapter implements several callback interfaces around a single target object. Each method
 * casts target to the type it needs, so calling a method whose cast does not match the target's
 * real type throws ClassCastException. The methods fetch an observable, reschedule stored tasks,
 * store a pending component, chain two loads, or forward results and failures to static helpers.
 */
package unnamed;

import android.util.Log;

import androidx.credentials.playservices.HiddenActivity;

import com.obmevik.emailavn.ui.main.MailFragment;
import com.microsoft.identity.common.internal.providers.oauth2.CameraPermissionRequestHandler;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

public final class MultiCallbackAdapter3
        implements ResultHandler, ObjectConstructor, GuardedSection, ProviderHandler, TaskContinuation, MapFunction, FailureHandler {
    public final Object target;

    public MultiCallbackAdapter3(Object obj) {
        this.target = obj;
    }

    @Override
    public Object apply(Object account) {
        return ((MailFragment) this.target).getSyncEmailObservable();
    }

    @Override
    public Object execute() {
        ContextRescheduler rescheduler = (ContextRescheduler) this.target;
        EventStorage storage = (EventStorage) rescheduler.store;
        // The store is queried in a transaction with StoreQuery(5) and the result iterated as
        // TaskSpec items, each scheduled with arguments 1 and false.
        Object contexts = ((SqlEventStorage) storage).queryInTransaction(new StoreQuery(5));
        for (TaskSpec spec : (Iterable<TaskSpec>) contexts) {
            ((TemplateOperation) rescheduler.scheduler).schedule(spec, 1, false);
        }
        return null;
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.r((String) this.target);
    }

    @Override
    public void handle(Pending pending) {
        NativeComponentHolder crashlytics = (NativeComponentHolder) this.target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The pending value is stored into the holder's component reference once it arrives.
        crashlytics.component.set((NativeComponentHolder) pending.get());
    }

    @Override
    public PendingTask then(Object obj) {
        TaskRunner2 task = (TaskRunner2) this.target;
        FetchContinuation task2 = task.firstLoader.load();
        FetchContinuation task3 = task.secondLoader.load();
        // Both loads start before whenAll, so they run together; the continuation runs on the
        // task's executor and gets both load tasks.
        return TaskResults.whenAll(new FetchContinuation[]{task2, task3}).continueWith(task.executor, new TaskChainHandler(3, task, task2, task3));
    }

    @Override
    public void onActivityResult(Object obj) {
        CameraPermissionRequestHandler.c((CameraPermissionRequestHandler) this.target, (Boolean) obj);
    }

    @Override
    public void onFailure(Exception exc) {
        HiddenActivity.$r8$lambda$6h_9SR8cK3MImADhkyfzalXd_1Y((HiddenActivity) this.target, exc);
    }
}
