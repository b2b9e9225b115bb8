package unnamed;

import com.obmevik.emailavn.ui.signin.fragment.ManualSignInConfigsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the result of checking the manual settings form (once merged into CallbackAdapter as its
 * kind 4): copies every field error onto its layout. A null error clears that field's message.
 * The binding is read again before each field, and if it is null at any step an
 * UninitializedPropertyAccessException naming "binding" is thrown; fields already set keep their
 * new errors.
 */
public final class ManualConfigErrorsCallback implements Function1 {
    public final ManualSignInConfigsFragment fragment;

    public ManualConfigErrorsCallback(ManualSignInConfigsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object arg) {
        ManualSignInConfigsFragment fragment = this.fragment;
        SignInFormState errors = (SignInFormState) arg;
        SignInConfigsBinding signInConfigsBinding = fragment.binding;
        if (signInConfigsBinding != null) {
            signInConfigsBinding.inputEmail.setError(errors.emailError);
            SignInConfigsBinding signInConfigsBinding2 = fragment.binding;
            if (signInConfigsBinding2 != null) {
                signInConfigsBinding2.inputImapServer.setError(errors.imapHostError);
                SignInConfigsBinding signInConfigsBinding3 = fragment.binding;
                if (signInConfigsBinding3 != null) {
                    signInConfigsBinding3.inputImapPort.setError(errors.imapPortError);
                    SignInConfigsBinding signInConfigsBinding4 = fragment.binding;
                    if (signInConfigsBinding4 != null) {
                        signInConfigsBinding4.inputImapName.setError(errors.imapUsernameError);
                        SignInConfigsBinding signInConfigsBinding5 = fragment.binding;
                        if (signInConfigsBinding5 != null) {
                            signInConfigsBinding5.inputImapPassword.setError(errors.imapPasswordError);
                            SignInConfigsBinding signInConfigsBinding6 = fragment.binding;
                            if (signInConfigsBinding6 != null) {
                                signInConfigsBinding6.inputSmtpServer.setError(errors.smtpHostError);
                                SignInConfigsBinding signInConfigsBinding7 = fragment.binding;
                                if (signInConfigsBinding7 != null) {
                                    signInConfigsBinding7.inputSmtpPort.setError(errors.smtpPortError);
                                    SignInConfigsBinding signInConfigsBinding8 = fragment.binding;
                                    if (signInConfigsBinding8 != null) {
                                        signInConfigsBinding8.inputSmtpName.setError(errors.smtpUsernameError);
                                        SignInConfigsBinding signInConfigsBinding9 = fragment.binding;
                                        if (signInConfigsBinding9 != null) {
                                            signInConfigsBinding9.inputSmtpPassword.setError(errors.smtpPasswordError);
                                            SignInConfigsBinding signInConfigsBinding10 = fragment.binding;
                                            if (signInConfigsBinding10 != null) {
                                                signInConfigsBinding10.imapSsl.setError(errors.imapSslError);
                                                SignInConfigsBinding signInConfigsBinding11 = fragment.binding;
                                                if (signInConfigsBinding11 != null) {
                                                    signInConfigsBinding11.smtpSsl.setError(errors.smtpSslError);
                                                    return Unit.INSTANCE;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
