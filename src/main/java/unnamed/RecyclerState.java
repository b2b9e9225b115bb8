/*
 * Mutable fields for a RecyclerView with its anchor position, pending position and count, and a
 * dirty flag; it has no logic of its own.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerState {
	public RecyclerView recyclerView;
	public int anchorPosition;
	public int pendingPosition;
	public int pendingCount;
	public boolean dirty;
}
