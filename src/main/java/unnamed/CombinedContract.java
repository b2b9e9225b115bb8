/*
 * Joins BaseContract and ExtraContract into one interface type with no members of its own.
 */
package unnamed;

public interface CombinedContract extends BaseContract, ExtraContract {
}
