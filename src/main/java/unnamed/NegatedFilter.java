/*
 * Expression that evaluates its inner filter and returns the logical opposite as a new EvalResult;
 * equality and hashing go by the wrapped filter.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NegatedFilter extends Expression {
    public final Expression filter;

    public NegatedFilter(Expression expression) {
        this.filter = expression;
    }

    @Override
    public final EvalResult evaluateInternal(EvalContext evalContext, EventBridge eventBridge) {
        // The inner result goes through asBoolean before it is inverted, so a filter of any result
        // type yields a boolean here.
        return new EvalResult(!this.filter.evaluate(evalContext, eventBridge).asBoolean());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The cast below relies on super.equals having returned true for obj.
        if (!super.equals(obj)) {
            return false;
        }
        Expression expression = this.filter;
        Expression expression2 = ((NegatedFilter) obj).filter;
        if (expression != null) {
            return expression.equals(expression2);
        }
        return expression2 == null;
    }

    @Override
    public final int hashCode() {
        Expression expression = this.filter;
        // A null filter adds 0, giving just NegatedFilter's class hash times 31.
        return (NegatedFilter.class.hashCode() * 31) + (expression != null ? expression.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + this.filter;
    }
}
