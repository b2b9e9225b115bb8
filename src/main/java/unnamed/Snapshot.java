/*
 * Copies the name, enabled flag and settings from a SnapshotSource, then calls complete on the
 * source, which happens last in construction.
 */
package unnamed;

public final class Snapshot {
   public final String name;
   public final boolean enabled;
   public final SnapshotSettings settings;

   public Snapshot(SnapshotSource decoration) {
      this.name = decoration.getName();
      this.enabled = decoration.isEnabled();
      this.settings = decoration.getSettings();
      decoration.complete();
   }
}
