package unnamed;

import com.obmevik.emailavn.ui.push.PushLinkActivity;

/**
 * Returns the activity's default view-model creation extras at invocation time, not at
 * construction.
 */
public final class PushLinkExtrasProvider extends FunctionBase implements Action {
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
