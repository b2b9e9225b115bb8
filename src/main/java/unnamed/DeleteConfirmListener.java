package unnamed;

import android.view.View;

import java.util.ArrayList;

/** Runs a confirmed delete (moved out of TaskChainHandler, its mode 0). */
public final class DeleteConfirmListener implements TaskListener {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeleteConfirmListener(int mode, View view, ArrayList emails, ItemConsumer listener) {
        this.mode = mode;
        this.first = view;
        this.second = emails;
        this.third = listener;
    }

	@Override
	public final void execute() {
		ActionWithMailHelper.deleteEmails((ArrayList) this.second, (ItemConsumer) this.third);
	}
}
