package unnamed

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.core.support.baselib.LoggerSync
import kotlinx.coroutines.delay

// Chay task moi 60s, khong bao gio ket thuc.
suspend fun runEmailServiceLoop(task: () -> Unit): Nothing {
    while (true) {
        try {
            task()
        } catch (e: Exception) {
            Logger.log("EmailService", e.message ?: "")
        }
        // The delay starts after the task, so each cycle is 60 s plus the task's run time.
        delay(60000)
    }
}

// Dem thoi gian o foreground khi dang VERIFYING; qua 60s thi bao LINK_TIMEOUT.
suspend fun watchVerifyingTimeout(vm: PushLinkViewModel) {
    val savedState = vm.savedState
    if (vm.linkState.value != PushLinkState.VERIFYING) return
    delay(1000)
    while (true) {
        // Each tick adds 1000 ms, not the measured time. The total is kept in savedState, so 60
        // ticks trigger the timeout.
        val elapsed = ((savedState.get("elapsed_resumed_ms") as Long?) ?: 0L) + 1000L
        savedState.put(elapsed, "elapsed_resumed_ms")
        if (elapsed >= 60000L) {
            Logger.log("PushLinkViewModel", "het 60s foreground -> hoi lai backend")
            vm.recheckStatus(PushLinkError.LINK_TIMEOUT)
            return
        }
        if (vm.linkState.value != PushLinkState.VERIFYING) return
        delay(1000)
    }
}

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
