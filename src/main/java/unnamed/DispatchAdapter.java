package unnamed;

/**
 * One class served many interfaces (R8-merged). Here it is the detail page's calendar-permission
 * requester: an invite card reads the page from target (kind 2). Its library roles, which nothing
 * in the app creates, moved whole to DispatchAdapterRoles.
 */
public final class DispatchAdapter implements PermissionRequester {
    public final int type;
    public final Object target;

    public DispatchAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
