/*
 * Value object for a UI effect that holds an authorization URL. equals and hashCode depend only on
 * that URL, and toString prints it as OpenBrowser(authorizationUrl=...). hashCode calls the URL's
 * own hashCode and so needs a non-null URL, while equals also accepts null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OpenBrowserEffect implements UiEffect {
   public final String authorizationUrl;

   public OpenBrowserEffect(String authorizationUrl) {
      this.authorizationUrl = authorizationUrl;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenBrowserEffect)) {
         return false;
      } else {
         OpenBrowserEffect effect = (OpenBrowserEffect)other;
         return Intrinsics.areEqual(this.authorizationUrl, effect.authorizationUrl);
      }
   }

   @Override
   public final int hashCode() {
      return this.authorizationUrl.hashCode();
   }

   @Override
   public final String toString() {
      return StringUtils3.concat("OpenBrowser(authorizationUrl=", this.authorizationUrl, ")");
   }
}
