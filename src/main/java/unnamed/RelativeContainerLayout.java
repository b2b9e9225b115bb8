/*
 * RelativeLayout subclass with only the Context constructor and no added behavior.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

public final class RelativeContainerLayout
extends RelativeLayout {
    public RelativeContainerLayout(Context context) {
        super(context);
    }
}
