/*
 * Deferred task that, when executed, forwards a stored JSON object, view and key-event callback to
 * the presenter's handleEvent; each run repeats the same call.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class KeyEventDispatch extends Task {
	public final ViewEventPresenter presenter;
	public final JSONObject json;
	public final KeyEvent.Callback listener;
	public final View view;

	public KeyEventDispatch(ViewEventPresenter presenter, JSONObject json, View view, KeyEvent.Callback listener) {
		this.presenter = presenter;
		this.json = json;
		this.view = view;
		this.listener = listener;
	}

	@Override
	public final void execute() {
		this.presenter.handleEvent(this.json, this.view, this.listener);
	}

}
