/*
 * Binder-style interface exposing a status object and an integer version.
 */
package unnamed;

import android.os.IInterface;

public interface ConnectionService extends IInterface {

    StatusInfo getInfo();

    int getVersion();

}
