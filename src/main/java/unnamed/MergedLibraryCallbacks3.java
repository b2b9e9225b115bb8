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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks that R8 merged into CallbackAdapter3, moved here whole: a mail session's deferred
 * step, Firebase's component factory for its installations controller, the compose screen's
 * interstitial paid event, a bundle hand-over and Firebase Messaging's token success. Their
 * libraries' internals are not in this build, and nothing creates this class.
 */
public final class MergedLibraryCallbacks3 implements BundleHandler, ValueMapper, Hook, SuccessCallback, ValueConsumer {
    public final int kind;
    public final Object target;

    public MergedLibraryCallbacks3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object x) {
        ImapSession session_ = (ImapSession)this.target;
        Long time_ = (Long)x;
        SessionAction consumer_ = new SessionAction(session_, 2);
        return new DeferredSource(consumer_);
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
        Intrinsics.checkNotNullExpressionValue(name_.toLowerCase(Locale.ROOT), "toLowerCase(...)");
        AdEventLogger.log(activity_, response_, adType, "interstitial", adUnitId_);
    }

    @Override
    public void handleBundle(Bundle data) {
        ((BundleForwarder)this.target).handler.handleBundle(data);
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
                HiddenActivity.$r8$lambda$bAsCQGcUULbIQqCqmx80zDQYFhE(((Function1) currentTarget), x);
                return;
            }
        }
    }
}
