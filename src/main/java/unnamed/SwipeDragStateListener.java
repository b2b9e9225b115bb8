package unnamed;

import com.obmevik.emailavn.ui.customview.swipereveallayout.SwipeRevealLayout;
import com.obmevik.emailavn.ui.customview.swipereveallayout.ViewBinderHelper;

/**
 * Records a bound row's swipe state in its ViewBinderHelper and, when only one row may be open,
 * closes the others.
 */
public final class SwipeDragStateListener implements SwipeRevealLayout.DragStateChangeListener {
    public final ViewBinderHelper helper;
    public final String id;
    public final SwipeRevealLayout swipeLayout;
    public final boolean flag;

    public SwipeDragStateListener(ViewBinderHelper helper, String id, SwipeRevealLayout swipeLayout, boolean flag) {
        this.helper = helper;
        this.id = id;
        this.swipeLayout = swipeLayout;
        this.flag = flag;
    }

    @Override
    public void onDragStateChanged(int state) {
        helper.stateMap.put(id, state);
        if (helper.openOnlyOne) {
            helper.closeOthers(id, swipeLayout);
        }
    }
}
