package unnamed

import android.app.Application
import com.obmevik.emailavn.data.push.PushLinkResult
import kotlinx.coroutines.withContext

suspend fun pushLinkCoroutine2(viewModel: PushLinkViewModel, linkId: String, linkData: AccountTypes) {
    val application: Application = viewModel.application
    // Registration runs on the default dispatcher, and the result is handled afterwards.
    val result = withContext(DefaultDispatcher) {
        PushLinkRegisterSuspend(linkId, application, linkData)
    }
    when (result) {
        is LinkRequiresBrowser -> {
            viewModel.linkEvents.value = OpenBrowserEffect(result.url)
        }
        is LinkWaiting -> {
            Logger.log("PushLinkViewModel", "backend tra da lien ket -> bo qua trinh duyet")
            viewModel.finishLink(PushLinkResult(true, linkData.id, result.payload, null, System.currentTimeMillis()), true)
        }
        is LinkConnected -> {
            // Return to the invite phase with the stored error cleared, then show the message.
            viewModel.savedState.set(VerificationState.INVITE.name, "phase")
            viewModel.savedState.set(null, "error")
            viewModel.verificationState.value = VerificationState.INVITE
            viewModel.linkEvents.value = ShowErrorEffect(result.message)
        }
        is LinkFailed -> {
            viewModel.failLink(result.error)
        }
    }
}
