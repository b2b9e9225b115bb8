/*
 * Runs under the owner's lock to register this task's source as pending, hand it a connect
 * message, count one more connection and submit the callback through the owner. The lock keeps
 * these steps together against other code holding it.
 */
package unnamed;

public final class ConnectTask extends ErrorReportingRunnable {
    public final ServiceOwner owner;
    public final h65 source;
    public final ErrorReportingRunnable callback;

    public ConnectTask(ServiceOwner serviceOwner, h65 parentSource, h65 taskSource, ErrorReportingRunnable errorReportingRunnable) {
        super(parentSource);
        this.owner = serviceOwner;
        this.source = taskSource;
        this.callback = errorReportingRunnable;
    }

    @Override
    public final void execute() {
        synchronized (this.owner.lock) {
            ServiceOwner serviceOwner = this.owner;
            h65 taskSource = this.source;
            serviceOwner.pendingSources.add(taskSource);
            taskSource.a.l(new ConnectMessage(17, serviceOwner, taskSource));
            // getAndIncrement returns the count before the increment, so only the first caller
            // sees 0; every later caller logs that a connection already exists.
            if (this.owner.connectionCount.getAndIncrement() > 0) {
                this.owner.logger.log("Already connected to the service.");
            }
            ServiceOwner.submit(this.owner, this.callback);
        }
    }
}
