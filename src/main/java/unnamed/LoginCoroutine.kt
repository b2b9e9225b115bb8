package unnamed

import com.obmevik.emailavn.data.entity.Account
import com.obmevik.emailavn.data.local.AccountRepository
import com.obmevik.emailavn.ui.signin.state.Status
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Body of LoginViewModel.startLogin: saves the signed-in account as the current one, then posts
 * SUCCESS, so observers find the account saved when they see it.
 */
class LoginCoroutine(
    @JvmField val account: Account,
    @JvmField val viewModel: LoginViewModel,
    @JvmField val providerId: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AccountRepository.saveAccount(account)
        viewModel.loginStatus.postValue(LoginEvent(providerId, Status.SUCCESS, null, 28))
    }
}
