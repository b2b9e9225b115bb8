package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/** A sync account type's name, icon and app (for a calendar's settings). */
public final class AuthenticatorInfo {
    public final String label;
    public final Drawable icon;
    public final Intent intent;

    public AuthenticatorInfo(String label, Drawable icon, Intent intent) {
        this.label = label;
        this.icon = icon;
        this.intent = intent;
    }
}
