package unnamed;

/** What an invite card asks for the calendar permission through: the detail page holding it. */
public interface PermissionRequester {
}
