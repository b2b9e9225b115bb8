/*
 * Binder-style interface that adds nothing beyond what android.os.IInterface declares.
 */
package unnamed;

import android.os.IInterface;

public interface AppServiceInterface extends IInterface {
}
