/*
 * Evaluates an expression that reads a named member from the value its target resolves to. An
 * EventBridge target is handled by looking the name up in the bridge's registry. Any other value
 * is read through Java reflection, and a missing or inaccessible field becomes an EvalException
 * carrying the bridge, the context and this expression's text. Equality, hashing and the text form
 * are all built from the target and the field name.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.Objects;

public final class FieldAccessExpression extends Expression {
    public final Expression target;
    public final String fieldName;

    public FieldAccessExpression(Expression target, String fieldName) {
        this.target = target;
        this.fieldName = fieldName;
    }

    @Override
    public final EvalResult evaluate(EvalContext context, EventBridge eventBridge) {
        EvalResult evalResult = this.target.resolve(context, eventBridge);
        EvalResult result;
        Object value = evalResult.value;
        String fieldName = this.fieldName;
        // A bridge is never read through reflection; its registry lookup decides the result, and a
        // null field name yields a result holding null.
        if (value instanceof EventBridge) {
            TaskExecutor2 result2;
            if (fieldName != null) {
                result2 = ((EventBridge) value).registry.lookup(fieldName);
            } else {
                result2 = null;
            }
            result = new EvalResult(result2);
        } else {
            try {
                // getDeclaredField only finds fields declared on the value's own runtime class,
                // not inherited ones. No setAccessible call is made, so field.get applies the
                // normal Java access checks.
                Field field = value.getClass().getDeclaredField(fieldName);
                Object result2 = field.get(value);
                result = new EvalResult(result2);
            } catch (IllegalAccessException | NoSuchFieldException e) {
                StringBuilder message = new StringBuilder();
                message.append(StringFog.decrypt("", ""));
                message.append(this);
                String formatted = StringUtils2.formatMessage(message, "", "");
                // The original reflection exception is kept as the cause of the thrown
                // EvalException.
                throw new EvalException(eventBridge, context, formatted, e);
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!super.equals(other)) {
            return false;
        } else {
            // The cast is reached only after super.equals has returned true for this object.
            FieldAccessExpression that = (FieldAccessExpression) other;
            if (!Objects.equals(this.target, that.target)) {
                return false;
            } else {
                return Objects.equals(this.fieldName, that.fieldName);
            }
        }
    }

    @Override
    public final int hashCode() {
        int targetHash = this.target != null ? this.target.hashCode() : 0;
        // Null parts count as 0; a target hash of 2 and a field-name hash of 3 give 2 * 31 + 3 =
        // 65.
        return targetHash * 31 + (this.fieldName != null ? this.fieldName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The target is printed first, followed by a separator and then the field name.
        builder.append(this.target.toString());
        builder.append(StringFog.decrypt("", ""));
        builder.append(this.fieldName);
        return builder.toString();
    }
}
