/*
 * Binder interface that exposes an item list and its label.
 */
package unnamed;

import android.os.IInterface;

import java.util.ArrayList;

public interface ClipboardItemsInterface extends IInterface {
    ArrayList getItems();

    String getLabel();
}
