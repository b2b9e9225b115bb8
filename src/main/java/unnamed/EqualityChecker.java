/*
 * Comparison expression whose hooks report inequality: objects compare by reference, strings by
 * content, and isNonZero is true for every op value except 0.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EqualityChecker extends ComparisonExpression {

    public EqualityChecker(Expression expr1, Expression expr2, int op1) {
        super(expr1, expr2, op1);
    }

    @Override
    public final String getTag() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final boolean isNonZero(int op1) {
        return op1 != 0;
    }

    @Override
    public final boolean notEquals(Object obj, Object obj2) {
        return obj != obj2;
    }

    @Override
    public final boolean notEqualsString(String string, String string2) {
        // A null first string throws NullPointerException, while a null second string just gives
        // true.
        return !string.equals(string2);
    }
}
