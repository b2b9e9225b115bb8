package unnamed

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.obmevik.emailavn.ui.signin.fragment.SignInWithPasswordFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The sign-in button of the address and password screen (once merged into CoroutineTask3 as its
 * resultType 3): hides the keyboard, clears the errors and hands the typed address and password to
 * the view model, which checks them and signs in (type 3).
 */
class PasswordSignInTask(@JvmField val input: SignInWithPasswordFragment) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val activity: Activity = input.requireActivity()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token to pass, so hiding the keyboard is
        // skipped.
        if (activity.currentFocus != null) {
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }

        (input.binding.inputEmail as TextInputLayout).error = ""
        (input.binding.inputPassword as TextInputLayout).error = ""

        // Current field text is copied into the view model before validateInput(3) runs.
        val viewModel = (input.viewModel as Lazy<*>).value as LoginViewModel
        viewModel.emailLiveData.k((input.binding.edtEmail as TextInputEditText).getText().toString())
        viewModel.passwordLiveData.k((input.binding.edtPassword as TextInputEditText).getText().toString())

        viewModel.validateInput(3)
        return Unit
    }
}
