/*
 * Clears a cleaner's running flag and then releases its state, as one task step.
 */
package unnamed;

public final class ClearFlagTask extends Task {

	public final Cleaner cleaner;

	public ClearFlagTask(Cleaner cleaner) {
		this.cleaner = cleaner;
	}

	@Override
	public final void execute() {
		Cleaner cleaner = this.cleaner;

		CleanerState cleanerState = cleaner.state;
		String key = CleanerState.NAME;

		// The flag is written while holding the state's monitor. release() is called after the
		// monitor has been left.
		synchronized (cleanerState) {
			cleanerState.running = false;
		}

		cleaner.state.release();
	}
}
