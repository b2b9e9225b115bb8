package unnamed;

public final class NullCheckTask extends QueuedTask {

    public final TaskHolder owner;

    public NullCheckTask(TaskHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        // Fails fast when the listener is missing.
        owner.state.listener.getClass();
    }
}
