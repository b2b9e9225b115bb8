/*
 * Passes the context and class straight to KeyTemplateBase and adds nothing.
 */
package unnamed;

import android.content.Context;

public final class BoundServiceConnection extends KeyTemplateBase {
    public BoundServiceConnection(Context context, Class cls) {
        super(context, cls);
    }
}
