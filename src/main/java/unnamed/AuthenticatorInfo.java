package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public final class AuthenticatorInfo {
    public final String label;
    public final Drawable icon;
    public final Intent intent;

    public AuthenticatorInfo(String label, Drawable icon, Intent intent) {
        this.label = label;
        this.icon = icon;
        this.intent = intent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AuthenticatorInfo)) return false;
        AuthenticatorInfo otherInfo = (AuthenticatorInfo) other;

        if (!Preconditions.areEqual(this.label, otherInfo.label)) return false;
        if (!Preconditions.areEqual(this.icon, otherInfo.icon)) return false;
        if (!Preconditions.areEqual(this.intent, otherInfo.intent)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.label == null ? 0 : this.label.hashCode();
        result *= 31;
        result += this.icon == null ? 0 : this.icon.hashCode();
        result *= 31;
        result += this.intent == null ? 0 : this.intent.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "AuthenticatorInfo(label=" + this.label + ", icon=" + this.icon + ", intent=" + this.intent + ")";
    }
}
