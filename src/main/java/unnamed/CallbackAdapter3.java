package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.credentials.playservices.HiddenActivity;

import com.obmevik.emailavn.ui.compose.ComposeMailActivity;
import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Implements many callback interfaces in one class. Where a method has several behaviours, kind
 * selects one. target is cast to whatever the called method expects, so a mismatched target throws
 * ClassCastException.
 */
public final class CallbackAdapter3 implements BundleHandler, ValueMapper, Hook, ResultHandler, SuccessCallback, ValueConsumer, cn0, oo3, sz1 {

    public final int kind;
    public final Object target;

    public CallbackAdapter3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object x) {
        switch (this.kind) {
            case 6: {
                BodyFetchHelper helper = (BodyFetchHelper) this.target;
                dt7.c(new Object[]{"GetBodyHelper", "processToGetBodyForMail accept"});
                helper.processMail(helper.index);
                return;
            }
            default: {
                ((ObjectCallback)this.target).invoke(x);
            }
        }
    }

    @Override
    public Object apply(Object x) {
        ImapSession session_ = (ImapSession)this.target;
        Long time_ = (Long)x;
        SessionAction consumer_ = new SessionAction(session_, 2);
        return new DeferredSource(consumer_);
    }

    @Override
    public Object construct() {
        Class<?> class_ = (Class<?>)this.target;
        try {
            return InstanceAllocator.INSTANCE.newInstance(class_);
        }
        catch(Exception e) {
            throw new RuntimeException("Unable to create instance of " + class_ + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    @Override
    public Object create(DependencyContainer container) {
        TypeKey key_ = (TypeKey)this.target;
        return new ComponentController(((Context)container.get(Context.class)),
                ((AppInstance)container.get(AppInstance.class)).getKey(),
                container.getProvider(TypeKey.forType(MailboxTracker.class)),
                container.getDeferred(ScopeHolder.class),
                ((Executor)container.getQualified(key_)));
    }

    @Override
    public void onPaidEvent(PaidAdValue adType) {
        AdShowRequest holder_ = (AdShowRequest)this.target;
        ComposeMailActivity activity_ = holder_.activity;
        RewardedInterstitialAdLoader ad_ = holder_.loader;
        AdResponse response_ = ad_ != null ? ad_.getResponseInfo().response : null;
        String adUnitId_ = holder_.adUnitId;
        String name_ = holder_.activity.getClass().getSimpleName();
        fh2.h(name_.toLowerCase(Locale.ROOT), "toLowerCase(...)");
        AdEventLogger.log(activity_, response_, adType, "interstitial", adUnitId_);
    }

    @Override
    public void handleBundle(Bundle data) {
        ((BundleForwarder)this.target).handler.handleBundle(data);
    }

    @Override
    public void onActivityResult(Object x) {
        DetailMailContainerActivity activity_ = (DetailMailContainerActivity)this.target;
        Map<String, Boolean> map_ = (Map)x;
        int ignored_ = DetailMailContainerActivity.defaultValue;
        if(MailUtils.hasRequiredPermissions(activity_)) {
            activity_.addEventToCalendar();
        }
        else {
            MailUtils.showPermissionDialog(activity_, new ExceptionHandlerWrap(activity_, 1), null);
        }
    }

    @Override
    public void onSuccess(Object x) {
        int currentKind = this.kind;
        Object currentTarget = this.target;
        switch(currentKind) {
            case 4: {
                FirebaseMessaging messaging = (FirebaseMessaging) currentTarget;
                IntentParcelable intentParcelable = (IntentParcelable) x;
                AttestationCallback callback = FirebaseMessaging.k;
                messaging.getClass();
                if(intentParcelable != null) {
                    yv0.n(intentParcelable.intent);
                    messaging.e();
                }
                return;
            }
            default: {
                HiddenActivity.$r8$lambda$bAsCQGcUULbIQqCqmx80zDQYFhE(((wy1) currentTarget), x);
                return;
            }
        }
    }
}
