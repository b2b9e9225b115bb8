/*
 * Click listener whose mode, fixed at construction, picks both the target type and the action.
 * Mode 0 treats the target as the material timepicker e, flips its J field and calls x with its H
 * field. Every other mode treats the target as a Toolbar and collapses the action view of the
 * current item held in its M state, when there is one.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarClickDispatcher implements View.OnClickListener {
    public final Object target;

    public final int mode;

    public ToolbarClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ToolbarActionState toggleState;
        ActionViewHandle actionViewHandle;
        switch (this.mode) {
            case 0:
                com.google.android.material.timepicker.e picker = (com.google.android.material.timepicker.e) this . target;
                // Only 0 becomes 1; any other value, such as 1 or 2, becomes 0.
                picker.J = picker.J == 0 ? 1 : 0;
                picker.x(picker.H);
                return;
            default:
                toggleState = ((Toolbar) this.target).M;
                actionViewHandle = toggleState == null ? null : toggleState.currentItem;
                if (actionViewHandle != null) {
                    actionViewHandle.collapseActionView();
                    return;
                }
                return;
        }
    }
}
