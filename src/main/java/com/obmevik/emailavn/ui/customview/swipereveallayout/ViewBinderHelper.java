package com.obmevik.emailavn.ui.customview.swipereveallayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the open or closed state of each row's SwipeRevealLayout by the row's id (the list's
 * adapter binds each layout with these maps), so a recycled layout shows the state of the row it
 * is bound to; it can keep only one row open at a time.
 */
public class ViewBinderHelper {
    public final Map<String, Integer> stateMap = Collections.synchronizedMap(new HashMap<>());
    public final Map<String, SwipeRevealLayout> layoutMap = Collections.synchronizedMap(new HashMap<>());
    public final Set<String> lockedIds = Collections.synchronizedSet(new HashSet<>());
    public volatile boolean openOnlyOne;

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
