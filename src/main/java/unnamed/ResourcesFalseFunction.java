package unnamed;

import android.content.res.Resources;
import kotlin.jvm.internal.Intrinsics;

public final class ResourcesFalseFunction extends FunctionBase implements Function1 {
    public final static ResourcesFalseFunction INSTANCE = new ResourcesFalseFunction(1);

    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Resources) obj, "<anonymous parameter 0>");
        return false;
    }

    public ResourcesFalseFunction(int i) {
        super(i);
    }
}
