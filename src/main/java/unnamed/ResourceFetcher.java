/*
 * Loads the data synchronously inside loadData on the calling thread, stores it in data and hands
 * it to the callback. Only Resources.NotFoundException is turned into onLoadFailed, and other
 * exceptions propagate. cleanup gives any loaded data back to the loader's close and ignores
 * IOException, and cancel does nothing because loading finishes before loadData returns.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Loads the data for an Android resource id using a provided {@link ResourceLoader}.
 */
public final class ResourceFetcher implements DataFetcher {
  public final Resources.Theme theme;
  public final Resources resources;
  public final ResourceLoader loader;
  public final int resourceId;

  /**
   * Null until a load succeeds; cleanup skips close while it is null.
   */
  public Object data;

  public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceLoader loader,
      int resourceId) {
    this.theme = theme;
    this.resources = resources;
    this.loader = loader;
    this.resourceId = resourceId;
  }

  @Override
  public void loadData(
      LoadPriority priority, LoadCallback callback) {
    try {
      data = loader.load(resourceId, theme, resources);
      callback.onDataReady(data);
    } catch (Resources.NotFoundException e) {
      callback.onLoadFailed(e);
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  @Override
  public int getDataSource() {
    return 1;
  }

  @Override
  public void cleanup() {
    if (data != null) {
      try {
        loader.close(data);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  @Override
  public Class getDataClass() {
    return loader.getDataClass();
  }
}
