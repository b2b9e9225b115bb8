/*
 * Evaluates a primary expression and, if it throws, evaluates a fallback instead, optionally
 * exposing the caught Throwable under a named key in the fallback's scope. Each branch runs in a
 * fresh EvalContext over a new HashMap, chained to the caller's context. When the fallback path is
 * taken, the expression adds itself to the context's usedFallbacks set, which getWeightFor reads
 * later.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.HashMap;

public final class FallbackExpression extends AbstractTask {

    public final Expr primary;
    public final Expr fallback;
    public final StringKeyResolver exceptionKey;

    public FallbackExpression(Expr primary, Expr fallback, StringKeyResolver exceptionKey) {
        this.primary = primary;
        this.fallback = fallback;
        this.exceptionKey = exceptionKey;
    }

    @Override
    public final int getWeight() {
        int weight = this.primary.getWeight();
        // Counts both branches minus one, e.g. a primary of weight 3 and a fallback of weight 2
        // give 4.
        return this.fallback.getWeight() + weight - 1;
    }

    @Override
    public final int getWeightFor(EvalContext context) {
        // Contributes 0 unless this expression's fallback ran in the given context; in that case
        // it reports the primary's weight minus one.
        if (!context.usedFallbacks.contains(this)) {
            return 0;
        }
        return this.primary.getWeight() - 1;
    }

    @Override
    public final Result doExecute(EvalContext context, EventBridge bridge) {
        try {
            AbstractTask primary = this.primary;
            if (primary != null) {
                // A null primary skips the try body and returns an empty Result without reaching
                // the fallback.
                return primary.execute(new EvalContext(new HashMap(), context, false), bridge);
            }
        } catch (Throwable t) {
            AbstractTask fallback = this.fallback;
            if (fallback != null) {
                context.usedFallbacks.add(this);
                HashMap map = new HashMap();
                StringKeyResolver exceptionKey = this.exceptionKey;
                if (exceptionKey != null) {
                    // Stores t under NameKeys.toKey of the resolver's name, so code evaluated in
                    // the fallback can read the caught error.
                    map.put(NameKeys.toKey(exceptionKey.name), t);
                }
                return fallback.execute(new EvalContext(map, context, false), bridge);
            }
        }
        return new Result(null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!super.equals(other)) {
            return false;
        }
        FallbackExpression that = (FallbackExpression) other;
        Expr primary = this.primary;
        if (primary != null ? !primary.equals(that.primary) : that.primary != null) {
            return false;
        }
        Expr fallback = this.fallback;
        if (fallback != null ? !fallback.equals(that.fallback) : that.fallback != null) {
            return false;
        }
        StringKeyResolver exceptionKey = this.exceptionKey;
        StringKeyResolver otherKey = that.exceptionKey;
        if (exceptionKey != null) {
            return exceptionKey.equals(otherKey);
        }
        return otherKey == null;
    }

    @Override
    public final int hashCode() {
        Expr primary = this.primary;
        // Hashes each branch through its tokens array rather than through the branch's own
        // hashCode.
        int pHash = (primary != null ? Arrays.hashCode(primary.tokens) : 0) * 31;
        Expr fallback = this.fallback;
        int fHash = (pHash + (fallback != null ? Arrays.hashCode(fallback.tokens) : 0)) * 31;
        StringKeyResolver exceptionKey = this.exceptionKey;
        return fHash + (exceptionKey != null ? exceptionKey.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + this.primary + StringFog.decrypt("", "") + this.exceptionKey + StringFog.decrypt("", "") + this.fallback;
    }
}
