/*
 * Abstract base with no members of its own; it only inherits from AbstractParcelable.
 */
package unnamed;

public abstract class BaseModel extends AbstractParcelable {
}
