/*
 * Implementation of MacFunction that declares no members of its own.
 */
package unnamed;

public final class EmptyKeyType implements MacFunction
{
}
