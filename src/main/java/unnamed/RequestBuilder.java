/*
 * Mutable builder whose build refuses to proceed without an execute handle and then creates a
 * TaskRequest from its parameters, requireExecute flag and flags.
 */
package unnamed;

public final class RequestBuilder {
    public FeatureRollout[] parameters;
    public int flags;
    public ExecuteCall executeHandle;
    public boolean requireExecute;

    public final TaskRequest build() {
        DialogHelper.checkArgument(this.executeHandle != null, "execute parameter required");
        return new TaskRequest(this, this.parameters, this.requireExecute, this.flags);
    }
}
