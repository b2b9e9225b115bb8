/*
 * Performs one of three position-based UI actions, chosen by mode: focus an input and scroll a
 * list, scroll a PositionScroller, or notify a PositionNotifier.
 */
package unnamed;

public final class PositionedRunnable
implements Runnable
{
	public final int mode;
	public final Object target;
	public final int position;

	/**
	 * The constructor takes position first and mode second, unlike the field order.
	 */
	public PositionedRunnable(int position, int mode, Object target) {
		this.mode = mode;
		this.target = target;
		this.position = position;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				ConnectionState state = ((DelayedHolder) target).state;
				state.inputView.requestFocus();
				
				state.binding.list.scrollToPosition(position);
                break;
			case 1:
				((PositionScroller) target).scrollTo(this.position);
                break;
			default:
				((PositionNotifier) target).notifyPosition(this.position + 1);
		}
	}
}
