/*
 * Holds unrelated helpers: raw database access, lifecycle observer registration, broadcast
 * completion, and message copying.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

public suspend fun <R> withConnection(connection: DatabaseConnection, block: (SQLiteConnection) -> R): R {
  // The connection must implement RawConnectionAccessor, or the cast throws.
  return block((connection as RawConnectionAccessor).rawConnection)
}

// Observes the lifecycle once it is initialized, otherwise cancels the running job
fun CoroutineScope.registerObserver(scope: LifecycleBoundScope) {
  val lifecycle = scope.lifecycle
  if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
    lifecycle.addObserver(scope)
  } else {
    // The job comes from this scope's context, and a scope without one is left alone.
    val job = coroutineContext[Job]
    job?.cancel()
  }
}

fun finishAfterDelivery(context: Context, pendingResult: BroadcastReceiver.PendingResult) {
  try {
    WidgetRefresher.refreshAll(context)
  } finally {
    pendingResult.finish()
  }
}

/**
 * Keeps every other field and assigns a fresh session id.
 */
suspend fun SessionData.copySessionData(viewModel: EventViewModel): SessionData =
  copy(
    sessionId = viewModel.uuidGenerator.next()
  )

/**
 * Adds the ad quality data to the map under its gwsQueryId and returns a new message.
 */
fun SettingsMessage2.andQuality(adQualityData: AdQualityData): SettingsMessage2 =
  toBuilder().putQueryIdToAdQualityDataMap(adQualityData.gwsQueryId, adQualityData).build()
