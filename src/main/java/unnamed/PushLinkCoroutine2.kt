/*
 * Runs link registration off the main thread and maps each result to view-model updates. A failure
 * carrying a URL opens a browser, and an existing connection completes the link. An error returns
 * the flow to INVITE with a message, and LinkFailed goes to fail. launchRegister runs it in
 * viewModelScope.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obmevik.emailavn.data.push.PushLinkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun pushLinkCoroutine2(viewModel: PushLinkViewModel, linkId: String, linkData: AccountTypes) {
    val application: Application = viewModel.application
    // register runs on Dispatchers.Default, while the when below resumes on the caller's context.
    val result = withContext(Dispatchers.Default) {
        register(linkId, application, linkData)
    }
    when (result) {
        is LinkFailure -> {
            viewModel.events.value = OpenBrowserEffect(result.url)
        }
        is LinkConnected -> {
            Logger.log("PushLinkViewModel", "backend tra da lien ket -> bo qua trinh duyet")
            viewModel.complete(PushLinkResult(true, linkData.id, result.connectionId, null, System.currentTimeMillis()), true)
        }
        is LinkError -> {
            // The reset is stored in handle as well as in phase.
            viewModel.handle.set("phase", VerificationState.INVITE.name)
            viewModel.handle.set("error", null)
            viewModel.phase.value = VerificationState.INVITE
            viewModel.events.value = ShowMessageEffect(result.message)
        }
        is LinkFailed -> {
            viewModel.fail(result.error)
        }
    }
}

/** Starts pushLinkCoroutine2 in the view model's scope (PushLinkViewModel.register). */
fun PushLinkViewModel.launchRegister(email: String, accountType: AccountTypes): Job =
    viewModelScope.launch { pushLinkCoroutine2(this@launchRegister, email, accountType) }
