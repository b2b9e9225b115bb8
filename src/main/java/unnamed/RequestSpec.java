/*
 * Holds a request's parameters, executor, policy and priority, each set once in the constructor.
 * The getters return the stored objects as they were given, and priority, being an Integer, can
 * hold null.
 */
package unnamed;

public final class RequestSpec extends RequestSpecBase {
    public final AesCmacFormat params;
    public final WebMessageBridge executor;
    public final ByteString3 policy;
    public final Integer priority;

    public RequestSpec(AesCmacFormat params, WebMessageBridge executor, ByteString3 policy, Integer priority) {
        this.params = params;
        this.executor = executor;
        this.policy = policy;
        this.priority = priority;
    }

    @Override  // unnamed.RequestSpecBase
    public final KeyFormatProto getParams() {
        return this.params;
    }

    @Override  // unnamed.RequestSpecBase
    public final Integer getPriority() {
        return this.priority;
    }

    @Override  // unnamed.RequestSpecBase
    public final ByteString3 getPolicy() {
        return this.policy;
    }
}
