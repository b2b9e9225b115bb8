/*
 * Holds the services that running work shares: configuration, task executor, foreground runner,
 * work database, launcher and schedulers. It also keeps the application context and a
 * KeyTemplateFactory in `mutex`.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class WorkRuntime {
	public final Context appContext;
	public final WorkConfiguration configuration;
	public final ForegroundRunner foregroundProcessor;
	public final ArrayList schedulers;
	public KeyTemplateFactory mutex;
	public final WorkDefinition workLauncher;
	public final WorkDatabase workDatabase;
	public final TaskExecutorHolder taskExecutor;

	public WorkRuntime(Context context, WorkConfiguration configuration, TaskExecutorHolder taskExecutor, ForegroundRunner foregroundProcessor, WorkDatabase workDatabase, WorkDefinition workLauncher, ArrayList schedulers) {
		// Only `context` is null-checked; the other arguments are stored as given.
		Intrinsics.checkNotNullParameter(context, "context");
		this.configuration = configuration;
		this.taskExecutor = taskExecutor;
		this.foregroundProcessor = foregroundProcessor;
		this.workDatabase = workDatabase;
		this.workLauncher = workLauncher;
		this.schedulers = schedulers;
		// Keeps the application context rather than the one passed in, so a shorter-lived context
		// such as an activity is not held.
		Context applicationContext = context.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
		this.appContext = applicationContext;
		// Each instance gets its own KeyTemplateFactory; the field is not final, so it can be
		// replaced.
		this.mutex = new KeyTemplateFactory();
	}
}
