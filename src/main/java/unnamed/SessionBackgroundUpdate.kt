package unnamed

import android.util.Log

// Firebase Sessions' background-time update (moved out of TaskSuspendLambda.kt, whose other
// functions serve EmailService and the push-link screen).
// Luu thoi diem vao background; neu ghi that bai thi chi cap nhat ban sao trong bo nho.
suspend fun onAppBackgrounded(repo: SessionRepository) {
    try {
        repo.dataStore.updateData { current ->
            current.copy(backgroundTime = repo.timeProvider.currentTime())
        }
    } catch (e: Exception) {
        Log.d("FirebaseSessions", "App backgrounded, failed to update data. Message: " + e.message)
        // Falls back to the in-memory copy. The time is read again, so it can differ slightly.
        repo.localSessionData = repo.localSessionData.copy(backgroundTime = repo.timeProvider.currentTime())
    }
}
