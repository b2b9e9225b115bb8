/*
 * One-argument function with two modes, exposed as two shared instances. isNightMode tells whether
 * a Resources configuration is in night mode, and simpleNameOf returns its argument's simple class
 * name.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigFunction extends tp2 implements Function1 {
    public final int mode;

    public static final ConfigFunction isNightMode = new ConfigFunction(1, 0);
    public static final ConfigFunction simpleNameOf = new ConfigFunction(1, 1);

    public ConfigFunction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Resources resources = (Resources) obj;
                Intrinsics.checkNotNullParameter(resources, "resources");
                // Mask 48 isolates the night bits of uiMode and 32 is the yes value. Undefined or
                // no yields false.
                return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
            default:
                kl0 it = (kl0) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Any mode other than 0 falls here.
                return it.getClass().getSimpleName();
        }
    }
}
