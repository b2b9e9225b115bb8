/*
 * Base for evaluable tasks: callers use execute, which records the task on the context stack
 * around the subclass's doExecute and turns unexpected errors into EvalException, while equality
 * and hashing go by concrete class alone.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AbstractTask {

    public abstract EvalResult doExecute(EvalContext context, EventBridge eventBridge);

    public int getWeight() {
        return 1;
    }

    public int getWeightFor(EvalContext evalContext) {
        return 1;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Equality depends only on the runtime class, so any two instances of one subclass are
        // equal, and hashCode agrees with that.
        return object != null && getClass() == object.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    public final EvalResult execute(EvalContext context, EventBridge eventBridge) {
        try {
            context.stack.add(this);
            EvalResult result = doExecute(context, eventBridge);
            context.pop(this);
            return result;
        } catch (TaskException e) {
            throw e;
        } catch (Throwable t) {
            String message = StringFog.decrypt("", "")
                    + this + "\n"
                    + t;
            throw new EvalException(eventBridge, context, message, t);
        }
    }
}
