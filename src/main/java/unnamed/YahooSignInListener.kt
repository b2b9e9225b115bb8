package unnamed

import android.view.View
import com.obmevik.emailavn.ui.signin.fragment.LoginYahooFragment

/**
 * The Yahoo screen's sign-in button (once merged into ViewClickHandler as its kind 4): the typed
 * address and app password go into the view model, which checks them and signs in (type 7).
 */
class YahooSignInListener(@JvmField val fragment: LoginYahooFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The input fields are copied into the view model before sign-in so it sees the
        // current text.
        val viewModel = (fragment.viewModelLazy as Lazy<*>).value as LoginViewModel
        viewModel.emailLiveData.value = fragment.binding.edtEmail.text.toString()
        viewModel.passwordLiveData.value = fragment.binding.edtPassword.text.toString()
        viewModel.validateInput(7)
    }
}
