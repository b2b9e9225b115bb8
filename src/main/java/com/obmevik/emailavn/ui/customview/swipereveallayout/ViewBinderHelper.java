package com.obmevik.emailavn.ui.customview.swipereveallayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.SwipeDragStateListener;

/**
 * Keeps the open or closed state of each row's SwipeRevealLayout by the row's id, so a recycled
 * layout shows the state of the row it is bound to, and can keep only one row open at a time.
 */
public class ViewBinderHelper {
    public final Map<String, Integer> stateMap = Collections.synchronizedMap(new HashMap<>());
    public final Map<String, SwipeRevealLayout> layoutMap = Collections.synchronizedMap(new HashMap<>());
    public final Set<String> lockedIds = Collections.synchronizedSet(new HashSet<>());
    public volatile boolean openOnlyOne;

    public void bind(SwipeRevealLayout swipeLayout, String id) {
        if (swipeLayout.layoutCount < 2) {
            swipeLayout.requestLayout();
        }
        layoutMap.values().remove(swipeLayout);
        layoutMap.put(id, swipeLayout);
        swipeLayout.aborted = true;
        swipeLayout.dragHelper.abort();
        swipeLayout.setDragStateChangeListener(new SwipeDragStateListener(this, id, swipeLayout, false));
        if (!stateMap.containsKey(id)) {
            stateMap.put(id, SwipeRevealLayout.STATE_CLOSE);
            swipeLayout.close(false);
        } else {
            int state = stateMap.get(id);
            if (state == SwipeRevealLayout.STATE_CLOSE || state == SwipeRevealLayout.STATE_CLOSING
                    || state == SwipeRevealLayout.STATE_DRAGGING) {
                swipeLayout.close(false);
            } else {
                swipeLayout.open(false);
            }
        }
        swipeLayout.setLockDrag(lockedIds.contains(id));
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /**
     * When more than one row is open or opening, every row other than the one with this id is
     * marked closed and closed with animation.
     */
    public void closeOthers(String id, SwipeRevealLayout swipeLayout) {
        synchronized (stateMap) {
            int openCount = 0;
            for (int state : stateMap.values()) {
                if (state == SwipeRevealLayout.STATE_OPEN || state == SwipeRevealLayout.STATE_OPENING) {
                    openCount++;
                }
            }
            if (openCount <= 1) {
                return;
            }
            for (Map.Entry<String, Integer> entry : stateMap.entrySet()) {
                if (!entry.getKey().equals(id)) {
                    entry.setValue(SwipeRevealLayout.STATE_CLOSE);
                }
            }
        }
        for (SwipeRevealLayout layout : layoutMap.values().toArray(new SwipeRevealLayout[0])) {
            if (layout != swipeLayout) {
                layout.close(true);
            }
        }
    }
}
