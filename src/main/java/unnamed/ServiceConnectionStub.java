/*
 * A KeyTemplateBase subclass whose only addition is calling the base constructor with 0.
 */
package unnamed;

public final class ServiceConnectionStub
        extends KeyTemplateBase {
    public ServiceConnectionStub() {
        super(0);
    }
}
