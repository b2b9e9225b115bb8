/*
 * Turns an integer resource id into an android.resource URI and hands it to a wrapped loader, so
 * resource ids load through the same path as URIs.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

public final class ResourceUriLoader implements DataLoader {

   public final Resources resources;
   public final DataLoader uriLoader;

   public ResourceUriLoader(Resources resources, DataLoader uriLoader) {
      this.resources = resources;
      this.uriLoader = uriLoader;
   }

   @Override
   public final boolean handles(Object model) {
      return true;
   }

   @Override
   public final LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options) {
      Integer resourceId = (Integer)model;
      LoadRequest request = null;
      Uri uri;
      try {
         uri = Uri.parse("android.resource://" + this.resources.getResourcePackageName(resourceId) + '/' + resourceId);
      } catch (Resources.NotFoundException e) {
         // 5 is Log.WARN, so the warning is written only when that tag allows warnings.
         if (Log.isLoggable("ResourceLoader", 5)) {
            Log.w("ResourceLoader", "Received invalid resource id: " + resourceId, e);
         }

         uri = null;
      }

      // An unresolvable id yields null load data rather than an exception.
      return uri != null ? this.uriLoader.buildLoadData(uri, width, height, options) : request;
   }
}
