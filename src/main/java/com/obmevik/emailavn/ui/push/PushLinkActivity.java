package com.obmevik.emailavn.ui.push;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.data.push.PushLinkResult;
import com.obmevik.emailavn.ui.base.BaseActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import unnamed.ActionHandler;
import unnamed.AppPrefs;
import unnamed.CallbackAdapter;
import unnamed.CallbackDispatcher2;
import unnamed.MailUtils;
import unnamed.ObserverAdapter;
import unnamed.PushLinkExtrasProvider;
import unnamed.PushLinkResultStore;
import unnamed.PushLinkViewModel;
import unnamed.TaskSuspendLambdaKt;
import unnamed.VerificationState;

/**
 * Links the current mailbox to push: the invitation, the provider's consent page when the backend
 * asks for one, then the result. Sign-in ("login"), the main screen's banner, settings and a stored
 * result at start ("cold_start", with extra_show_stored_result) open it; it finishes with the
 * result "linked", "skipped" or "failed_<error>".
 */
public final class PushLinkActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    private PushLinkViewModel viewModel;
    private Job verifyingWatch;

    /** Asks for the notification permission before linking; linking goes on whatever the answer. */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                AppPrefs.setPermissionRequestCount(AppPrefs.getPermissionRequestCount() + 1);
                getViewModel().register();
            });

    public final PushLinkViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                    (CreationExtras) new PushLinkExtrasProvider(this).invoke()).get(PushLinkViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_link);
        PushLinkViewModel model = getViewModel();
        if (model.getEmail() == null) {
            model.handle.set("email", MailUtils.getCurrentAccountEmail());
        }
        if (savedInstanceState == null && getIntent().getBooleanExtra("extra_show_stored_result", false)) {
            PushLinkResult stored = PushLinkResultStore.load(this);
            if (stored != null) {
                model.complete(stored, false);
            }
        }
        model.phase.observe(this, new ObserverAdapter(new CallbackAdapter(this, 5), 0));
        model.events.observe(this, new ObserverAdapter(new CallbackDispatcher2(this, 5), 0));
        ActionHandler backHandler = new ActionHandler(this, 6);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backHandler.invoke(this);
            }
        });
    }

    /** Back from the consent page: the link is checked again after a minute in the foreground. */
    @Override
    protected void onResume() {
        super.onResume();
        if (getViewModel().phase.getValue() == VerificationState.VERIFYING) {
            PushLinkViewModel model = getViewModel();
            verifyingWatch = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> TaskSuspendLambdaKt.watchVerifyingTimeout(model, continuation));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (verifyingWatch != null) {
            verifyingWatch.cancel(null);
            verifyingWatch = null;
        }
    }

    /** Ends the screen with this outcome for whoever opened it. */
    public final void finishWithResult(int resultCode, String result) {
        setResult(resultCode, new Intent().putExtra("result", result));
        finish();
    }
}
