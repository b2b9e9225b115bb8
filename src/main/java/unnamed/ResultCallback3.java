/*
 * Callback receiving a result together with its source, its target and a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface ResultCallback3 {
    public void onResult(ResultSource source, ResultTarget target, Bundle bundle);
}
