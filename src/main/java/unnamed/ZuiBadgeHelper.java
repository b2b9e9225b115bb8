/*
 * Sets the app icon badge count on the launchers listed by getSupportedLaunchers. It calls the
 * badge content provider's setAppBadgeCount method with the count in a Bundle.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public final class ZuiBadgeHelper implements BadgeProvider {
    public final Uri badgeUri = Uri.parse("content://com.android.badge/badge");

    @Override // unnamed.BadgeProvider
    public List getSupportedLaunchers() {
        return Collections.singletonList("com.zui.launcher");
    }

    @Override // unnamed.BadgeProvider
    public void updateBadge(Context context, ComponentName componentName, int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("app_badge_count", count);
        // The call goes straight to the provider; if no provider serves this URI,
        // ContentResolver.call throws IllegalArgumentException, which is not caught here.
        context.getContentResolver().call(this.badgeUri, "setAppBadgeCount", (String) null, bundle);
    }
}
