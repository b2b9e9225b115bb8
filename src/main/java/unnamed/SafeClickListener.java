/*
 * Click listener that first runs a handler, logging any throwable it raises, and then forwards the
 * click to the wrapped listener whenever one is set.
 */
package unnamed;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SafeClickListener extends ClickListenerWrapper implements View.OnClickListener {
    public static final String TAG = StringFog.decrypt("", "");
    public final ClickHandler handler;

    public SafeClickListener(View.OnClickListener onClickListener, ClickHandler handler) {
        super(onClickListener);
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        try {
            handler.handle(this, view);
        } catch (Throwable th) {
            String decrypt = StringFog.decrypt("", "");
            ApiFeatureConstants.logException(th, TAG, false, decrypt);
        }
        // The delegate runs even after the handler fails, so the original click behaviour is kept.
        Object obj = this.delegate;
        if (obj != null) {
            ((View.OnClickListener) obj).onClick(view);
        }
    }
}
