/*
 * Mutable per-item record of attachment and visibility flags, collaborator references, saved
 * state, two views and four margins, with no behaviour of its own.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ItemViewState {
  public boolean attached;
  public ItemPresenter presenter;
  public ItemController controller;
  public ItemCallback callback;
  public ItemListener listener;
  public Bundle savedState;
  public View contentView;
  public View anchorView;
  public int marginLeft;
  public int marginTop;
  public int marginRight;
  public int marginBottom;
  public boolean visible;
  public boolean dismissed;
  public boolean animating;
  public boolean pending;
}
