/*
 * Wraps an ItemSetBase's source, which must be a WrapTarget, in a TargetWrapper at construction.
 */
package unnamed;

public class ProxyHolder {
    public final TargetWrapper wrapper;

    public ProxyHolder(ItemSetBase itemSetBase) {
        this.wrapper = new TargetWrapper((WrapTarget) itemSetBase.source);
    }
}
