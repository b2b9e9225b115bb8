/*
 * Zero-argument function that returns the activity's default view-model creation extras each time
 * it is invoked, so they are read at call time rather than at construction.
 */
package unnamed;

import com.obmevik.emailavn.ui.push.PushLinkActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushLinkExtrasProvider extends Lambda implements Function0 {
	public final PushLinkActivity activity;

	public PushLinkExtrasProvider(PushLinkActivity pushLinkActivity) {
		super(0);
		this.activity = pushLinkActivity;
	}

	@Override
	public final Object invoke() {
		return this.activity.getDefaultViewModelCreationExtras();
	}
}
