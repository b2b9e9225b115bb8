/*
 * Keeps saved state values in a SavedStateStore, together with a map of live data holders by key.
 * get prefers a non-null value from the key's mutable flow and falls back to the store's regular
 * map. set rejects values whose class is not listed as acceptable, updates a matching
 * SavedStateLiveData, and then writes to the store.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SavedStateHolder {
    public final LinkedHashMap liveDataMap = new LinkedHashMap<>();
    public final SavedStateStore handle;

    public SavedStateHolder(StateMap initialState) {
        handle = new SavedStateStore(initialState);
    }

    /**
     * Without an initial state the store starts from EmptyStateMap.INSTANCE.
     */
    public SavedStateHolder() {
        handle = new SavedStateStore(EmptyStateMap.INSTANCE);
    }

    public final Object get(String key) {
        SavedStateStore handle = this.handle;
        LinkedHashMap regular = (LinkedHashMap) handle.regular;
        LinkedHashMap mutableFlows = (LinkedHashMap) handle.mutableFlows;
        try {
            MutableValueFlow flow = (MutableValueFlow) mutableFlows.get(key);
            // A flow that holds null does not hide the regular map: for a key whose flow holds
            // null and whose regular entry is 5, get returns 5.
            if (flow != null) {
                Object value = ((ValueFlowImpl) flow).getValue();
                if (value != null) {
                    return value;
                }
            }
            return regular.get(key);
        } catch (ClassCastException e) {
            // a value of an unexpected type is dropped from every store
            regular.remove(key);
            ((LinkedHashMap) handle.flows).remove(key);
            // After the purge every store lacks the key, so the next get returns null without
            // throwing.
            mutableFlows.remove(key);
            return null;
        }
    }

    public final void set(Object value, String key) {
        ArrayList acceptableClasses = SavedStateTypes.ACCEPTABLE_CLASSES;
        // Null skips the class check and is always stored.
        if (value != null) {
            boolean accepted = false;
            int size = acceptableClasses.size();
            for (int i = 0; i < size; i++) {
                // Stops at the first listed class the value is an instance of, so subclasses of an
                // acceptable class pass.
                if (((Class) acceptableClasses.get(i)).isInstance(value)) {
                    accepted = true;
                    break;
                }
            }
            if (!accepted) {
                throw new IllegalArgumentException("Can't put value with type " + String.valueOf(value.getClass()) + " into saved state");
            }
        }
        Object liveData = this.liveDataMap.get(key);
        MutableObservableValue mutableLiveData;
        // Only a SavedStateLiveData entry is pushed the new value; other entries under the key are
        // left as they were.
        if (liveData instanceof SavedStateLiveData) {
            mutableLiveData = (SavedStateLiveData) liveData;
        } else {
            mutableLiveData = null;
        }
        if (mutableLiveData != null) {
            mutableLiveData.setValue(value);
        }
        // The store is written after the live data, and also when no live data exists for the key.
        handle.setValue(value, key);
    }
}
