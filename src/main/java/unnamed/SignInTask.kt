package unnamed

import com.obmevik.emailavn.data.javamail.microsoft.MicrosoftMailHelper
import com.obmevik.emailavn.ui.signin.SignInActivity
import com.obmevik.emailavn.ui.signin.state.Status
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Microsoft sign-in (account type [providerType]): Microsoft's consent page through MSAL
 * (MicrosoftMailHelper.loginInteractive), then the mapped account signs in to its mailbox and
 * gets its folders (LoginViewModel.checkAccount), which saves it as current or posts FAILED.
 * A failure or a cancel of the consent posts FAILED with its message.
 */
class SignInTask(
    @JvmField val activity: SignInActivity,
    @JvmField val loginHint: String,
    completion: Continuation<*>?,
    @JvmField val providerType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = (activity.stateHolder as Lazy<*>).value as LoginViewModel
        try {
            withContext(Dispatchers.Main) { activity.binding.signingInView.setStage(SignInStage.PROVIDER_CONSENT) }
            val account = MicrosoftMailHelper.getOrCreate(activity).loginInteractive(activity, loginHint)
            viewModel.checkAccount(account)
        } catch (e: Exception) {
            viewModel.loginStatus.postValue(LoginEvent(providerType, Status.FAILED, e.message, 28))
        }
    }
}
