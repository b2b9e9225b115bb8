package unnamed;

import com.obmevik.emailavn.ui.main.MainActivity;
import kotlin.jvm.functions.Function1;

/**
 * Hands a value to the main screen's handler held in host (its library callbacks moved to
 * MergedLibraryCallbacks4). A host of another type throws ClassCastException.
 */
public final class MultiCallbackAdapter implements io.reactivex.functions.Consumer<Object> {
    public final Object host;

    public MultiCallbackAdapter(Object object) {
        this.host = object;
    }

    @Override
    public final void accept(Object object) {
        Function1 eventHandler = (Function1) this.host;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        eventHandler.invoke(object);
    }
}
