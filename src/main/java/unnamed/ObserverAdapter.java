package unnamed;

import androidx.lifecycle.Observer;

/** An androidx Observer that hands each value to a one-argument function. */
public final class ObserverAdapter implements Observer<Object> {
    public final kotlin.jvm.functions.Function1 function;
    public final int kind;

    public ObserverAdapter(kotlin.jvm.functions.Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
