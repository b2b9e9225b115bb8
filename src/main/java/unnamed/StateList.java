/*
 * Keeps growable parallel arrays of state sets and matching StateStyle values, plus a default
 * style. The one-argument constructor allocates ten slots and registers its style under the
 * wildcard state set. The no-argument constructor leaves the arrays null, so resetStorage must run
 * before addState.
 */
package unnamed;

import android.util.StateSet;

public final class StateList {

    public int size;
    public StateStyle defaultState;
    public int[][] stateSets;
    public StateStyle[] states;
    public StateListBuilder checkedState;
    public StateListBuilder focusedState;
    public StateListBuilder pressedState;
    public StateListBuilder hoveredState;

    public StateList(StateStyle default1) {
        this.resetStorage();
        this.addState(StateSet.WILD_CARD, default1);
    }

    public StateList() {
    }

    public final void addState(int state[], StateStyle color) {
        int count = this.size;
        // The first entry, or any entry with an empty state set, becomes the default;
        // StateSet.WILD_CARD is empty, so the constructor's entry qualifies.
        if (count == 0 || state.length == 0)
            this.defaultState = color;
        // When full, both arrays grow by ten together to keep their indices aligned; for example,
        // the 11th add grows them from 10 to 20 slots.
        if (count >= this.stateSets.length) {
            int k = count + 10;
            int[][] statesets = new int[k][];
            System.arraycopy(this.stateSets, 0, statesets, 0, count);
            stateSets = statesets;
            StateStyle tempStates1[] = new StateStyle[k];
            System.arraycopy(states, 0, tempStates1, 0, count);
            states = tempStates1;
        }
        int[][] tempStateSets = stateSets;
        int j = size;
        tempStateSets[j] = state;
        StateStyle tempStates2[] = states;
        tempStates2[j] = color;
        int i = j + 1;
        size = i;
    }

    public final void resetStorage() {
        defaultState = new StateStyle();
        stateSets = new int[10][];
        states = new StateStyle[10];
    }
}
