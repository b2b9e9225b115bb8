/*
 * Detaches a bound client from its remote service: it unregisters the client's death recipient
 * from the service binder, then drops the service reference and marks the client unbound.
 */
package unnamed;

public final class BinderUnlinkTask extends ErrorHandlingRunnable {
    public final ClientReference reference;

    public BinderUnlinkTask(ClientReference clientReference) {
        super();
        this.reference = clientReference;
    }

    @Override
    public final void doWork() {
        BinderClient binderClient = this.reference.client;
        binderClient.logger.log("unlinkToDeath");
        binderClient.service.asBinder().unlinkToDeath(binderClient.deathRecipient, 0);
        binderClient.service = null;
        binderClient.bound = false;
    }
}
