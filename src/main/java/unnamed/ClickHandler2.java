package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quaridor.calendar.AgendaCardView;
import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.CalendarSearchActivity;
import com.obmevik.emailavn.data.push.PushLinkResult;
import com.obmevik.emailavn.ui.account.AccountDetailActivity;
import com.obmevik.emailavn.ui.push.PushLinkActivity;
import com.obmevik.emailavn.ui.signin.SignInActivity;
import com.bytedance.sdk.openadsdk.common.tpx;
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

public final class ClickHandler2 implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickHandler2(Object object, int i) {
        this.action = i;
        this.target = object;
    }

    @Override
    public final void onClick(View v) {
        int a = this.action;
        Object b = this.target;
        boolean z = false;
        switch (a) {
            case 0 -> {
                AccountDetailActivity accountActivity = (AccountDetailActivity) b;
                Context context = accountActivity;
                context.startActivity(new Intent(context, SignInActivity.class).putExtra("EXTRA_RESIGN_IN", true));
            }
            case 1 -> AgendaCardView.collapseEmpty((AgendaCardView) b);
            case 2 -> {
                CalendarHomeActivity homeActivity = (CalendarHomeActivity) b;
                homeActivity.showDate(CalendarDates.today());
            }
            case 3 -> {
                CalendarSearchActivity searchActivity = (CalendarSearchActivity) b;
                searchActivity.selectTab(false);
            }
            case 4 -> {
                InAppUpdateManager updateManager = (InAppUpdateManager) b;
                UpdateServiceClient serviceClient = updateManager.serviceClient;
                String packageName = updateManager.context.getPackageName();
                ServiceOwner serviceOwner = serviceClient.owner;
                if (serviceOwner == null) {
                    PlayCoreLogger logger = UpdateServiceClient.logger;
                    Object[] objArr = {-9};
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", objArr));
                    }
                    UpdateException error = new UpdateException(-9);
                    TaskResults.forError(error);
                    return;
                }
                PlayCoreLogger logger = UpdateServiceClient.logger;
                logger.info("completeUpdate(%s)", packageName);
                CompletionSource completionSource = new CompletionSource();
                CompleteUpdateRequest request = new CompleteUpdateRequest(completionSource, completionSource, packageName, serviceClient);
                ConnectTask connectTask = new ConnectTask(serviceOwner, completionSource, completionSource, request);
                serviceOwner.getHandler().post(connectTask);
            }
            case 5 -> {
                PushLinkResultFragment fragment = (PushLinkResultFragment) b;
                FragmentActivity activity = fragment.getActivity();
                PushLinkResultHost callback = null;
                if (activity instanceof PushLinkResultHost) {
                    callback = (PushLinkResultHost) activity;
                }
                if (callback != null) {
                    PushLinkResult result = fragment.pushLinkResult;
                    if (result != null && result.getSuccess()) {
                        z = true;
                    }
                    PushLinkActivity pushLinkActivity = (PushLinkActivity) callback;
                    if (z) {
                        pushLinkActivity.finishWithResult(-1, "linked");
                    } else {
                        pushLinkActivity.getViewModel().retry();
                    }
                }
            }
            case 6 -> {
                Context context = (YubiKeyPromptActivity) b;
                context.startActivity(new Intent("android.settings.NFC_SETTINGS"));
            }
            default -> tpx.f((tpx) b, v);
        }
    }
}
