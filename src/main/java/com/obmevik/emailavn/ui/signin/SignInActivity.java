package com.obmevik.emailavn.ui.signin;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.ui.signin.state.Status;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.ActionHandler2;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.LoginEvent;
import unnamed.LoginListener;
import unnamed.LoginViewModel;
import unnamed.ObserverWrapper;
import unnamed.PushLinkResultHandler;
import unnamed.SignInBinding;
import unnamed.SignInTask;
import kotlin.Lazy;
import unnamed.ViewModelLazyInit;

/**
 * Sign-in screen: hosts the provider picker and the sign-in forms (navigation graph nav_sign_in)
 * and shows each step of a sign-in on binding.signingInView (un/ActionHandler2 kind 4). A
 * successful sign-in ends in PushLinkActivity through pushLinkLauncher when the provider supports
 * push, else in MainActivity (un/CoroutineTask2, un/SignInCompleteAction).
 */
public final class SignInActivity extends BaseActivity implements LoginListener {
    /** Read by the lambdas that work on this activity; they carry no state. */
    public static final int screenId = 0, state = 0, DEFAULT_STATE = 0, stateFlag = 0, stableFlags = 0;

    public SignInBinding binding;
    /** Lazy LoginViewModel of this activity, shared with the sign-in fragments. */
    public final Object stateHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, (Function0) () -> this));
    public boolean pushLinkLaunched;
    public final ActivityResultLauncher<Intent> pushLinkLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PushLinkResultHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignInBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        LoginViewModel viewModel = (LoginViewModel) ((Lazy) stateHolder).getValue();
        viewModel.loginStatus.observe(this, new ObserverWrapper(new ActionHandler2(this, 4)));
        // After an authentication failure (EXTRA_RESIGN_IN) a Microsoft account signs in again at
        // once, with its address as the hint; other accounts pick their provider as usual.
        if (savedInstanceState == null && getIntent().getBooleanExtra("EXTRA_RESIGN_IN", false)) {
            Account current = AccountRepository.getCurrentAccount();
            if (current != null && (current.getAccountType() == 1 || current.getAccountType() == 2)) {
                viewModel.loginStatus.postValue(new LoginEvent(current.getAccountType(), Status.START_LOGIN, null, 28));
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (Function2) new SignInTask(this, current.getAccountEmail(), null, current.getAccountType()));
            }
        }
    }

    /**
     * The interstitial slot before the next step of sign-in (placement names it:
     * inter_sign_in_success, inter_sign_in_fail). Nothing loads an interstitial for these
     * placements, so action runs at once.
     */
    public void showInterstitial(String placement, Function0 action) {
        action.invoke();
    }
}
