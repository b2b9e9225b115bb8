package unnamed;

import com.core.adslib.sdk.important.TripleNativeAdsPool;
import com.google.android.gms.ads.LoadAdError;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.ui.compose.ReplyActivity;
import com.obmevik.emailavn.ui.main.MailFragment;
import com.emailonline.officemail.amoemail.R;

import android.widget.Toast;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Listens to the native ad pool for a screen (target); kind picks the screen. Kind 17: a mail
 * list, whose ad rows are redrawn when the pool has new ads. Kind 20: a reply screen (ReplyActivity and
 * its subclasses) given the mail it answers, once loaded.
 */
public final class NetworkInfoHolder implements TripleNativeAdsPool.PoolListener, SingleObserver<Object> {
    public final Object target;
    public final int kind;

    public NetworkInfoHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPoolRefreshed() {
        MailAdapter mailAdapter = ((MailFragment) target).adapter;
        if (mailAdapter != null && AppPrefs.preferences.getBoolean("KEY_SHOW_NATIVE_IN_MAIN_LIST", true)) {
            for (int i = 0; i < mailAdapter.items.size(); i++) {
                if (mailAdapter.items.get(i) instanceof AdsItem) {
                    mailAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onAdLoadError(LoadAdError error) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /** Kind 20: the mail the reply answers; the form is filled from it. */
    @Override
    public void onSuccess(Object value) {
        ReplyActivity activity = (ReplyActivity) target;
        activity.originalMail = (Email) value;
        activity.setupReplyView();
    }

    /** Kind 20: the mail is gone, so the reply screen closes. */
    @Override
    public void onError(Throwable e) {
        ReplyActivity activity = (ReplyActivity) target;
        Toast.makeText(activity, R.string.str_this_email_has_been_deleted, Toast.LENGTH_SHORT).show();
        activity.closeActivity();
    }
}
