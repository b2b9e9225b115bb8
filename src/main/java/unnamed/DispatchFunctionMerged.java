package unnamed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/**
 * Branches R8 merged into DispatchFunction that the app never creates, moved here whole: the
 * navigation library's navOptions block (no animation, pop up to the start destination) and a
 * single-delivery LiveData observer. The library internals they use are not in this build, and
 * nothing creates this class.
 */
public final class DispatchFunctionMerged implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchFunctionMerged(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 3:
                Destination destination = (Destination) first;
                NavigationController controller = ((NavHostHolder) second).controller;
                OptionsBuilder builder = (OptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$navOptions");
                AnimOptions anim = builder.anim;
                anim.enter = 0;
                anim.exit = 0;
                if (destination instanceof DestinationGraph) {
                    // Pop up to the start destination unless the chain already holds the current parent
                    Iterator iterator = SequenceUtils.generate(new LogoFactory(2), destination).iterator();
                    Destination current;
                    Destination currentDestination;
                    do {
                        if (!iterator.hasNext()) {
                            builder.popUpTo = RangeUtils.startDestinationOf(controller.getGraph()).destination.id;
                            builder.inclusive = true;
                            return Unit.INSTANCE;
                        }
                        current = (Destination) iterator.next();
                        currentDestination = controller.getCurrentDestination();
                    } while (!Intrinsics.areEqual(current, currentDestination != null ? currentDestination.parent : null));
                }
                return Unit.INSTANCE;
            default:
                ConfigField configField = (ConfigField) first;
                Observer sourceObserver = (Observer) second;
                if (configField.pending.compareAndSet(true, false)) {
                    sourceObserver.onChanged(obj);
                }
                return Unit.INSTANCE;
        }
    }
}
