/*
 * Holds a current Integer state. Whenever update receives a value unequal to the stored one, it
 * pushes the new value to the kra engine found in voa's field b. The engine gets W0, then two A2
 * calls, then an event with code 21 on o followed by d(). The constructor creates handlers for the
 * main and background loopers through n83.H. The state starts at 0.
 */
package unnamed;

import android.os.Looper;

public final class StateDispatcher {

    public final voa dispatcher;
    public Object currentValue;
    public Object lastValue;
    public int revision;
    public final h29 mainHandler;
    public final h29 backgroundHandler;

    public StateDispatcher(Looper mainLooper, Looper backgroundLooper, n83 helper, voa dispatcher) {
        mainHandler = helper.H(mainLooper, null);
        backgroundHandler = helper.H(backgroundLooper, null);
        Integer initialValue = 0;
        currentValue = initialValue;
        lastValue = initialValue;
        this.dispatcher = dispatcher;
    }

    public final void update(Object value) {
        Object oldValue = currentValue;
        currentValue = value;
        // Equal values are stored without dispatch. value must be an Integer, or the cast below
        // throws ClassCastException. Storing null makes the next update throw, since equals is
        // called on the old value.
        if (!oldValue.equals(value)) {
            voa dispatcher = this.dispatcher;
            Integer newState = (Integer) value;
            dispatcher.getClass();
            int state = newState.intValue();
            kra engine = (kra) dispatcher.b;
            engine.W0();
            engine.A2(1, 10, newState);
            engine.A2(2, 10, newState);
            um8 o = engine.o;
            o.c(21, new dm4(state));
            o.d();
        }
    }
}
