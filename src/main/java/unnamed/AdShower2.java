/*
 * Declares one operation that shows an ad, given an Android Context.
 */
package unnamed;

import android.content.Context;

public interface AdShower2 {



    void showAd(Context context);
    
}
