package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** A task success listener that hands the result to a function (kind 5: the splash's update check). */
public final class SuccessListenerAdapter implements OnSuccessListener<Object> {
    public final Function1 function;
    public final int kind;

    public SuccessListenerAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
