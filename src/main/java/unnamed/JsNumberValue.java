/*
 * Wraps a double as a script number value. It tests truthiness, formats itself as script text,
 * allows only a toString method call, and compares by the boxed Double.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class JsNumberValue implements JsValue {
    public final Double value;

    public JsNumberValue(Double d) {
        // A null Double is stored as NaN, so value is never null and the other methods need no
        // null check.
        this.value = d == null ? Double.NaN : d;
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final JsValue callMethod(String method, ScriptContext interpreter, ArrayList args) {
        if ("toString".equals(method)) {
            return new JsStringValue(toJsString());
        }
        // Any method other than toString throws, with a message built from the number's text and
        // the method name: 5 and "foo" give "5.foo is not a function."
        throw new IllegalArgumentException(toJsString() + "." + method + " is not a function.");
    }

    @Override
    public final Boolean toBoolean() {
        // NaN and both zeros are false. Every other number, infinities included, is true.
        return Boolean.valueOf(!Double.isNaN(this.value) && this.value != 0.0d);
    }

    @Override
    public final String toJsString() {
        if (Double.isNaN(this.value)) return "";
        if (Double.isInfinite(this.value)) return this.value > 0.0d ? "Infinity" : "-Infinity";

        BigDecimal sci = BigDecimal.valueOf(this.value);
        // Zero becomes an unscaled zero so its scale is 0. Other values lose trailing zeros, so
        // 100.0 becomes 1E+2 with scale -2.
        BigDecimal bd = sci.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : sci.stripTrailingZeros();

        DecimalFormat df = new DecimalFormat("");
        df.setRoundingMode(RoundingMode.HALF_UP);
        // With a positive scale the minimum is precision minus one: 1.25 has scale 2 and precision
        // 3, which gives 2. Otherwise it is scale minus one, e.g. -3 for 1E+2.
        df.setMinimumFractionDigits((bd.scale() > 0 ? bd.precision() : bd.scale()) - 1);
        String formatted = df.format(bd);

        int eIndex = formatted.indexOf("");
        if (eIndex > 0) {
            int exponent = Integer.parseInt(formatted.substring(eIndex + 1));
            if (exponent < -6 || exponent >= 21) {
                return formatted.replace("", "").replace("", "");
            }
            return bd.toPlainString();
        }
        return formatted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof JsNumberValue)) return false;
        // Double.equals is used, so NaN equals NaN and 0.0 differs from -0.0.
        return this.value.equals(((JsNumberValue) obj).value);
    }

    @Override
    public final Double getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final JsValue copy() {
        return new JsNumberValue(this.value);
    }

    @Override
    public final String toString() {
        return toJsString();
    }
}
