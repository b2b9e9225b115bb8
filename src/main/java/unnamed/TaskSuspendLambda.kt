package unnamed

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
    val savedState = vm.handle
    if (vm.phase.value != VerificationState.VERIFYING) return
    delay(1000)
    while (true) {
        // Each tick adds 1000 ms, not the measured time. The total is kept in savedState, so 60
        // ticks trigger the timeout.
        val elapsed = (savedState.get<Long>("elapsed_resumed_ms") ?: 0L) + 1000L
        savedState.set("elapsed_resumed_ms", elapsed)
        if (elapsed >= 60000L) {
            Logger.log("PushLinkViewModel", "het 60s foreground -> hoi lai backend")
            vm.startLink(PushLinkError.LINK_TIMEOUT)
            return
        }
        if (vm.phase.value != VerificationState.VERIFYING) return
        delay(1000)
    }
}
