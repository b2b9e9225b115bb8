/*
 * Immutable holder that groups a file with its index and a metadata provider, with no behavior.
 */
package unnamed;

import java.io.File;

public final class FileBundle {
  public final File file;
  public final FileIndex index;
  public final StringProvider metadata;

  public FileBundle(File file, FileIndex index, StringProvider metadata) {
    this.file = file;
    this.index = index;
    this.metadata = metadata;
  }
}
