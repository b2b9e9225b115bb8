package unnamed

import android.os.Build
import com.obmevik.emailavn.ui.push.PushLinkActivity
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.withContext

// Functions R8 had merged into the calendar's coroutine files (work, push-link, preferences jobs).

suspend fun RunScopedWorkCoroutine(worker: ScopedWorker) {
    coroutineScope { worker.start(this) }
}

suspend fun SyncChangesCoroutine(host: ChangeTrackerHost) {
    host.tracker.sync()
}

suspend fun FinishLinkAfterDelayCoroutine(fragment: LinkWaitFragment) {
    // Finishes after 1.5 seconds, and only if the fragment still has a LinkResultHost activity.
    delay(1500L)
    val host = fragment.activity as? LinkResultHost
    if (host != null) {
        (host as PushLinkActivity).finishLink(-1, "linked")
    }
}

suspend fun SyncTrackerCoroutine(host: ChangeTrackerHost) {
    host.tracker.sync()
}

suspend fun ReadPreferencesCoroutine(cache: PreferencesCache) =
    cache.storage.dataStore.data.firstOrNull()?.asMap() ?: emptyMap()

suspend fun AwaitWorkCoroutine(owner: WorkOwner) {
    owner.work.awaitCompletion()
}

suspend fun ExecutePendingTaskCoroutine(task: PendingTask): Any? = task.execute()

suspend fun PerformStartupTaskCoroutine(task: StartupTask) {
    task.perform()
}

internal suspend fun ProcessingRepository.saveInvite(data: InviteData, existingEventId: Long?): Any? {
    val saveInvite: suspend () -> Any? = {
        FetchInviteUseCase(data, existingEventId).saveInviteToCalendar()
    }
    return scope.action { saveInvite() }
}

internal suspend fun WorkerWrapper.runWorker(
    worker: ListenableWorker,
    foregroundUpdater: ForegroundUpdater
): Any? {
    val spec = workSpec
    // Before API 31 expedited work has to be promoted to the foreground on the main thread.
    if (spec.isExpedited && Build.VERSION.SDK_INT < 31) {
        val context = appContext
        withContext(taskExecutor.mainThreadExecutor.asCoroutineDispatcher()) {
            updateForeground(worker, spec, foregroundUpdater, context)
        }
    }
    Logger.get().log(WORKER_WRAPPER_TAG, "Starting work for " + spec.workerClassName)
    val future = worker.startWork()
    return awaitWork(future, worker)
}

internal suspend fun <T> FlowProvider<T>.runFlow(input: T): FlowResult {
    val result = runCatching { collect(input) }

    // A failure is reported as an error result carrying the thrown exception.
    return FlowResult(if (result.isFailure) ErrorResult(result.exceptionOrNull()) else Unit)
}

/** Lets [r] run its sync work against [scope]. */
suspend fun syncInvite(r: InviteSyncer, scope: InviteSyncScope) {
    r.sync(scope)
}

    suspend fun handleInput(w: AttributionRegistrar, uri: Uri, event: InputEvent) {
            w.manager.registerSource(uri, event)
    }

    suspend fun observeSession(scope: CoroutineScope, callback: SessionCallback, job: CalendarLoadCoroutine) {
        // `immediate` runs the observe call at once when already on the main thread, instead of
        // re-dispatching it.
        withContext(Dispatchers.Main.immediate) { callback.observe(scope, job) }
    }
