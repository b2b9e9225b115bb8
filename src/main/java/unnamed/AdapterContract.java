/*
 * Marker interface that adds nothing beyond BaseContract.
 */
package unnamed;

public interface AdapterContract extends BaseContract {

}
