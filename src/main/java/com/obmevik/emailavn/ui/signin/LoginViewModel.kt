/*
 * Drives sign-in and manual account setup. Form values held in live data are checked into
 * per-field error messages, and a validation result is posted. When every check passes, an Account
 * is sent to MailServerManager through RxJava on io threads. A returned account is saved through
 * AccountRepository in a coroutine, then announced on loginState as SUCCESS, while failures post
 * FAILED with a message. Every posted LoginState carries an integer type: 1 for signIn, postError
 * and resetState, 5 for manual setup, and the caller's loginByType for submitLogin.
 */
package com.obmevik.emailavn.ui.signin

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmevik.emailavn.data.entity.Account
import com.obmevik.emailavn.data.local.AccountRepository
import com.obmevik.emailavn.ui.signin.state.OauthAccount
import com.obmevik.emailavn.ui.signin.state.Status
import com.emailonline.officemail.amoemail.R
import loginstate.CredentialsValidation
import loginstate.LoginState
import loginstate.SetupValidation
import utils.AppMutableLiveData
import utils.InputValidator
import utils.ValueChecks
import mailserver.MailServerManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class LoginViewModel(private val context: Context) : ViewModel() {

    /**
     * Holds every Rx subscription started by signIn, submitSetup and submitLogin so that onCleared
     * can dispose them together.
     */
    private val disposables = CompositeDisposable()

    private val initialized = AtomicBoolean(true)

    /**
     * Written only with postValue, because the Rx callbacks and setCurrentAccount post from io
     * threads.
     */
    private val _loginState = AppMutableLiveData<LoginState>()
    private val _credentialsValidation = AppMutableLiveData<CredentialsValidation>()
    private val _setupValidation = AppMutableLiveData<SetupValidation>()
    private val _password = AppMutableLiveData<String>()
    private val _email = AppMutableLiveData<String>()
    /**
     * These are the inputs for manual setup, and submitSetup reads each one once. Ports stay
     * strings until validation has checked them with isNumeric.
     */
    val setupEmail = AppMutableLiveData<String>()
    val oauthLoginState = AppMutableLiveData<Any>()

    val imapService = AppMutableLiveData<String>()
    val imapPort = AppMutableLiveData<String>()
    /**
     * Held as an Int and checked with ValueChecks.isMissing rather than an emptiness test.
     */
    val imapSsl = AppMutableLiveData<Int>()
    val imapUsername = AppMutableLiveData<String>()
    val imapPassword = AppMutableLiveData<String>()

    val smtpService = AppMutableLiveData<String>()
    val smtpPort = AppMutableLiveData<String>()
    val smtpSsl = AppMutableLiveData<Int>()
    val smtpUsername = AppMutableLiveData<String>()
    val smtpPassword = AppMutableLiveData<String>()

    /**
     * Read-only views over the private live data; submitLogin reads email and password through
     * these getters.
     */
    val loginState: LiveData<LoginState>
        get() = _loginState
    val credentialsValidation: LiveData<CredentialsValidation>
        get() = _credentialsValidation
    val setupValidation: LiveData<SetupValidation>
        get() = _setupValidation
    val password: LiveData<String>
        get() = _password
    val email: LiveData<String>
        get() = _email

    init {
        initialized.set(true)

    }

    /**
     * The save runs on Dispatchers.IO inside viewModelScope. SUCCESS is posted only after
     * saveAccount returns, so a throw from saveAccount skips the post.
     */
    private fun setCurrentAccount(accountType: Int, account: Account): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            AccountRepository.saveAccount(account)
            _loginState.postValue(LoginState(accountType, Status.SUCCESS))
        }
    }

    /**
     * Always posts type 1, whichever flow was running.
     */
    fun postError(error: Exception) {
        _loginState.postValue(LoginState(1, Status.FAILED, error.message))
    }

    fun setEmail(email: String) {
        _email.value = email;
    }

    fun setPassword(password: String) {
        _password.value = password;
    }

    /**
     * Posts SHOW_PROCESS before signing in. On success the returned account goes to
     * setCurrentAccount with type 1. On error it posts FAILED with e.message, which here has no
     * fallback text and may be null.
     */
    fun signIn(account: Account) {
        _loginState.postValue(LoginState(1, Status.SHOW_PROCESS))
        disposables.add(MailServerManager.getInstance().signIn(account)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ result ->
                setCurrentAccount(1, result)
            }) { e ->
                _loginState.postValue(LoginState(1, Status.FAILED, e.message))
            })
    }

    /**
     * All eleven inputs are snapshotted first, so the checks and the Account built afterwards use
     * the same values.
     */
    fun submitSetup() {
        val emailValue = setupEmail.value
        val imapServiceValue = imapService.value
        val imapPortValue = imapPort.value
        val imapSslValue = imapSsl.value
        val imapUsernameValue = imapUsername.value
        val imapPasswordValue = imapPassword.value
        val smtpServiceValue = smtpService.value
        val smtpPortValue = smtpPort.value
        val smtpSslValue = smtpSsl.value
        val smtpUsernameValue = smtpUsername.value
        val smtpPasswordValue = smtpPassword.value

        // Each check yields either a resource string or null, and null means the field passed. The
        // email fails when it is null, empty or rejected by isValidEmail.
        val emailValidation = if (emailValue.isNullOrEmpty() || !InputValidator.isValidEmail(emailValue)) {
            context.getString(R.string.str_email_incorrect)
        } else {
            null
        }
        val imapServiceValidation = if (imapServiceValue.isNullOrEmpty()) {
            context.getString(R.string.lbl_imap_must_not_be_empty)
        } else {
            null
        }
        // Ports are checked in two steps: an empty value gets the must-not-be-empty message, so
        // only a non-empty port ever reaches isNumeric.
        val imapPortValidation = if (imapPortValue.isNullOrEmpty()) {
            context.getString(R.string.lbl_imap_port_must_not_be_empty)
        } else {
            if (!InputValidator.isNumeric(imapPortValue)) {
                context.getString(R.string.lbl_number_format_imap)
            } else {
                null
            }
        }
        val imapSslValidation = if (ValueChecks.isMissing(imapSslValue)) {
            context.getString(R.string.lbl_imap_port_must_not_be_empty)
        } else {
            null
        }
        val imapUserNameValidation = if (imapUsernameValue.isNullOrEmpty()) {
            context.getString(R.string.lbl_imap_username_must_not_be_empty)
        } else {
            null
        }
        val imapPasswordValidation = if (imapPasswordValue.isNullOrEmpty()) {
            context.getString(R.string.lbl_imap_password_must_not_be_empty)
        } else {
            null
        }
        val smtpServiceValidation = if (smtpServiceValue.isNullOrEmpty()) {
            context.getString(R.string.lbl_smtp_must_not_be_empty)
        } else {
            null
        }
        val smtpPortValidation = if (smtpPortValue.isNullOrEmpty()) {
            context.getString(R.string.lbl_smtp_port_must_not_be_empty)
        } else {
            if (!InputValidator.isNumeric(smtpPortValue)) {
                context.getString(R.string.lbl_number_format_smtp)
            } else {
                null
            }
        }

        val smtpSslValidation = if (ValueChecks.isMissing(smtpSslValue)) {
            context.getString(R.string.lbl_imap_port_must_not_be_empty)
        } else {
            null
        }
        val smtpUserNameValidation = if (smtpUsernameValue.isNullOrEmpty()) {
            context.getString(R.string.lbl_username_must_not_be_empty)
        } else {
            null
        }

        val smtpPasswordValidation = if (smtpPasswordValue.isNullOrEmpty()) {
            context.getString(R.string.lbl_smtp_pass_must_not_be_empty)
        } else {
            null
        }

        // Setup proceeds only if all eleven checks returned null; one message blocks the network
        // call.
        val success = emailValidation == null && imapServiceValidation == null
                && imapPortValidation == null && imapSslValidation == null
                && imapUserNameValidation == null && imapPasswordValidation == null
                && smtpServiceValidation == null                && smtpPortValidation == null
                && smtpSslValidation == null                && smtpUserNameValidation == null
                && smtpPasswordValidation == null

        // Posted whether or not validation succeeded, so the form can show or clear each field's
        // message.
        _setupValidation.postValue(SetupValidation(
            emailValidation, imapServiceValidation, imapPortValidation, imapSslValidation,
            imapUserNameValidation, imapPasswordValidation,smtpServiceValidation, smtpPortValidation,smtpSslValidation,
            smtpUserNameValidation, smtpPasswordValidation, success))

        if (success) {
            // account type 5: manually configured IMAP/SMTP account
            var account = Account()
            account.setAccountEmail(emailValue)
            account.setAccountType(5)
            account.setImapService(imapServiceValue)
            account.setImapUserName(imapUsernameValue)
            account.setImapPassword(imapPasswordValue)
            // The !! on the port is covered, because success required a non-null, non-empty port.
            account.setImapPort(imapPortValue!!.toInt())
            account.setImapSSL(imapSslValue!!)

            account.setSmtpService(smtpServiceValue)
            account.setSmtpUserName(smtpUsernameValue)
            account.setSmtpPassword(smtpPasswordValue)
            account.setSmtpPort(smtpPortValue!!.toInt())
            account.setSmtpSSL(smtpSslValue!!)
            // START_LOGIN with type 5 is posted before the request. The error branch falls back to
            // str_error_common when the exception has no message.
            _loginState.postValue(LoginState(5, Status.START_LOGIN))
            disposables.add(MailServerManager.getInstance().setupAccount(account)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ result ->
                    setCurrentAccount(5, result)
                }) { e ->
                    _loginState.postValue(LoginState(5, Status.FAILED,
                        e.message ?: context.getString(
                            R.string.str_error_common)))
                })
        }
    }

    fun submitLogin(loginByType: Int) {
        // For type 6 only this local copy is extended below; _email keeps what the user typed.
        var emailValue = email.value
        // account type 6: iCloud login
        if (loginByType == 6) {
            if (emailValue != null && !emailValue.endsWith("@icloud.com")) {
                emailValue += "@icloud.com"
            }
        }
        val passwordValue = password.value

        // Type 6 uses the iCloud validator and every other type uses isValidEmail; both run after
        // the same empty check.
        val emailValidation = if (loginByType == 6) {
            if (emailValue.isNullOrEmpty()) {
                context.getString(R.string.str_enter_your_email_hint)
            } else {
                if (!InputValidator.isValidIcloudEmail(emailValue)) {
                    context.getString(R.string.str_email_incorrect)
                } else {
                    null
                }
            }
        } else {
            if (emailValue.isNullOrEmpty()) {
                context.getString(R.string.str_enter_your_email_hint)
            } else {
                if (!InputValidator.isValidEmail(emailValue)) {
                    context.getString(R.string.str_email_incorrect)
                } else {
                    null
                }
            }
        }

        // Only type 6 applies isValidPassword. Other types need only a non-empty password, unless
        // the email is a Microsoft account.
        val passwordValidation = if (loginByType == 6) {
            if (passwordValue.isNullOrEmpty()) {
                context.getString(R.string.str_enter_your_password_hint)
            } else if (!InputValidator.isValidPassword(passwordValue)) {
                context.getString(R.string.str_enter_valid_password)
            } else {
                null
            }
        } else {
            if (InputValidator.isMicrosoftAccount(emailValue)) {
                // Microsoft accounts sign in without a password check
                OauthAccount.MICROSOFT_ACCOUNT
                null
            } else {
                if ((passwordValue.isNullOrEmpty())) {
                    context.getString(R.string.str_enter_your_password_hint)
                } else {
                    null
                }
            }
        }

        // Validation is posted before any login starts, so errors reach the form even when nothing
        // is sent.
        val success = emailValidation == null && passwordValidation == null
        _credentialsValidation.postValue(CredentialsValidation(email = emailValidation,
            password = passwordValidation, success = success))

        if (success) {
            var account = Account()
            account.setAccountEmail(emailValue)
            account.setPassword(passwordValue)
            account.setAccountType(loginByType)
            // When needsUsername holds, the result of usernameFor is set as both the IMAP and the
            // SMTP username.
            if (InputValidator.needsUsername(account)) {
                account.setImapUserName(InputValidator.usernameFor(account))
                account.setSmtpUserName(InputValidator.usernameFor(account))
            }
            // The callbacks below reuse loginByType, so observers can tell which login type a
            // SUCCESS or FAILED belongs to.
            _loginState.postValue(LoginState(loginByType, Status.START_LOGIN))

            disposables.add(MailServerManager.getInstance().login(account)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ result ->
                    setCurrentAccount(loginByType, result)
                }) { e ->
                    _loginState.postValue(LoginState(loginByType, Status.FAILED,
                        e.message ?: context.getString(
                            R.string.str_error_common)))
                })
        }
    }

    fun resetState() {
        // Replaces whatever loginState held last with START_LOGIN and type 1.
        _loginState.postValue(LoginState(1, Status.START_LOGIN))
    }

    override fun onCleared() {
        // Disposing before super.onCleared stops pending callbacks from launching saves or posting
        // state.
        disposables.clear()
        super.onCleared()
    }
}
