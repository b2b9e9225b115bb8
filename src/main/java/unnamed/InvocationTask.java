/*
 * Runs one of three deferred actions chosen by kind, with first and second holding that action's
 * two arguments. Kind 0 passes an ad object and a HandleInvocationsFromAdViewer to
 * HandleInvocationsFromAdViewer.j. Kind 1 passes a module and a registry to ServiceProvider.e3.
 * Any other kind shows a short toast on a sign-in screen.
 */
package unnamed;

import android.widget.Toast;

import com.obmevik.emailavn.ui.signin.SignInActivity;
import com.emailonline.officemail.amoemail.R;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InvocationTask implements Function0 {

    /**
     * Any value other than 0 or 1 selects the toast branch, which requires first to be a
     * SignInActivity and second a String or null.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public InvocationTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                HandleInvocationsFromAdViewer viewer = (HandleInvocationsFromAdViewer) first;
                return HandleInvocationsFromAdViewer.j((AdObject) second, viewer);

            case 1:
                return ServiceProvider.e3((UnityAdsModule) first, (ServicesRegistry) second);

            default:
                SignInActivity context = (SignInActivity) first;
                String message = (String) second;

                int stableFlags = SignInActivity.stableFlags;

                // A null message falls back to the common error string.
                if (message == null) {
                    message = context.getString(R.string.str_error_common);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                }

                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, message, 0).show();
                return Unit.INSTANCE;
        }
    }
}
