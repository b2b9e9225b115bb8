package unnamed

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.obmevik.emailavn.ui.signin.fragment.SignInWithPasswordFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * resultType picks the branch and the type input is cast to, so a mismatched input and resultType
 * pair throws ClassCastException.
 */
class CoroutineTask3(val input: Any, val resultType: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        return when (resultType) {
            0 -> {
                    input as MainNavigationHolder

                    val accounts = mutableListOf<AccountItem>()
                    // Rows come back sorted by account_name. A null cursor gives an empty list,
                    // and column 3 is never read.
                    input.context.contentResolver.query(MainNavigationHolder.uri, MainNavigationHolder.projection, null, null, "account_name")?.use { cursor ->
                        while (cursor.moveToNext()) {
                            val id = cursor.getLong(0)
                            val accountName = cursor.getString(1)
                            val accountGuid = cursor.getString(2)
                            val displayName = cursor.getString(4)
                            val accountAddress = cursor.getString(5)
                            val unreadCount = cursor.getInt(6)
                            val isSelected = cursor.getInt(7) == 1
                            val isHwAccount = cursor.getInt(8) == 1
                            val syncIconState = cursor.getInt(9) == 1
                            // An account whose GUID is exactly "LOCAL" is flagged as local.
                            val isLocalAccount = accountGuid == "LOCAL"
                            accounts.add(AccountItem(id, accountName, accountGuid, displayName, accountAddress, unreadCount, isSelected, isHwAccount, syncIconState, isLocalAccount))
                        }
                    }
                    accounts // Kembalikan data yang sudah diambil
            }
            1 ->  {
                val counter = (input as sb3).i.value as vq4
                vq4.b.nativeIncrementAndGetCounterValue(counter.a)
            }
            // resultType 2 hands input back unchanged.
            2 -> input
            else -> {
                input as SignInWithPasswordFragment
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
                Unit
            }
        }
    }
}
