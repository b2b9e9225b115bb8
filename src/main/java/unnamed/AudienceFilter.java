/*
 * Evaluates audience filter conditions. An abstract base holds a filter's name, integer type and
 * four nullable cache fields, and subclasses report their type, cacheability and inversion. The
 * static helpers compare a string or a BigDecimal against a spec object. They return a three-state
 * Boolean, where null means the spec is incomplete, of an unhandled kind or unparsable, rather
 * than false. negate then applies inversion to such a result without turning null into a definite
 * answer. Neither helper touches instance state, so no filter instance is needed to call them.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilter {
    public final String name;
    public final int type;
    /**
     * The cache fields are boxed so they can hold null; this class declares them but never reads
     * or writes them.
     */
    public Boolean cachedInverse;
    public Boolean cachedResult;
    public Long cachedTimestamp;
    public Long cachedTimestampEnd;

    /**
     * The type given here is stored as-is; nothing in this class ties it to what the abstract
     * getType() returns.
     */
    public AudienceFilter(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public abstract int getType();

    public abstract boolean isCacheable();

    public abstract boolean isInverted();

    /**
     * Consistent treatment for {@code null} operands and filter inversion.
     */
    public static Boolean negate(Boolean existingValue, boolean inverted) {
        // A null result stays null whatever the inversion flag, so an undecidable filter is never
        // turned into a match.
        if (existingValue == null) {
            return null;
        }

        // Acts as exclusive-or: (true, inverted) gives false, (false, inverted) gives true, and
        // with inverted false the value passes through unchanged.
        return inverted != existingValue;
    }

    /**
     * Helper for evaluating a binary comparison of two strings, handling the case-sensitivity
     * aspects and REGEXP filtering.
     *
     * @param compareTo         First string, and target of the regex evaluation process.
     * @param stringPredicate   Definition of how the two operands should be treated.
     * @param logger            Logging handler, if available
     */
    public static Boolean evaluateStringFilter(String compareTo, StringFilterSpec stringPredicate, DiagnosticLog logger) {
        DialogHelper.requireNonNull(stringPredicate);

        // A null candidate string or a spec without a match type gives null, not false.
        if (compareTo == null || !stringPredicate.hasMatchType()) {
            return null;
        }

        // Match type 1 is never evaluated; type 7 needs a non-empty expression list, and every
        // other type needs a single expression.
        if (stringPredicate.getMatchType() == 1 || (stringPredicate.getMatchType() == 7 ? stringPredicate.getExpressionListCount() == 0 : !stringPredicate.hasExpression())) {
            return null;
        }

        int comparisonType = stringPredicate.getMatchType();
        // invert holds the spec's case-sensitive flag: when it is true, neither side is
        // upper-cased below.
        boolean invert = stringPredicate.isCaseSensitive();
        String mainOperand;
        List upperCaseForeigns;

        // Regex (type 2) and list (type 7) keep the expression as written; the regex gets
        // case-insensitivity from compile flags instead, and the list is upper-cased separately
        // below.
        if (invert || comparisonType == 2 || comparisonType == 7) {
            mainOperand = stringPredicate.getExpression();
        } else {
            // Case insensitive comparison: the expression is compared in upper case.
            mainOperand = stringPredicate.getExpression().toUpperCase(Locale.ENGLISH);
        }

        if (stringPredicate.getExpressionListCount() == 0) {
            upperCaseForeigns = null;
        } else {
            // Upper-casing uses Locale.ENGLISH so results do not shift with the default locale,
            // and the upper-cased copy is wrapped as unmodifiable.
            upperCaseForeigns = stringPredicate.getExpressionList();
            if (!invert) {
                List<String> upperForeignValues = new ArrayList<>(upperCaseForeigns.size());
                for (String iterator : (List<String>) upperCaseForeigns) {
                    upperForeignValues.add(iterator.toUpperCase(Locale.ENGLISH));
                }

                upperCaseForeigns = Collections.unmodifiableList(upperForeignValues);
            }
        }

        // Only type 2 gets a pattern; for every other type regEx stays null.
        String regEx = comparisonType == 2 ? mainOperand : null;

        // Type 7 needs a non-empty list; the other types need a non-null expression.
        if (comparisonType == 7 ? (upperCaseForeigns == null || upperCaseForeigns.isEmpty()) : mainOperand == null) {
            return null;
        }

        String upperCaseMainOperand;
        // The candidate is upper-cased only in a case-insensitive, non-regex comparison, so both
        // sides share case: expression "ab" becomes "AB", candidate "AbC" becomes "ABC", and a
        // type 3 check returns true.
        if (!invert && comparisonType != 2) {
            upperCaseMainOperand = compareTo.toUpperCase(Locale.ENGLISH);
        } else {
            upperCaseMainOperand = compareTo;
        }

        // The switch is keyed on type minus one. Case 1 is type 2 (regex), cases 2 to 5 are types
        // 3 to 6 (starts with, ends with, contains, equals), and case 6 is type 7 (list
        // membership). Any other type reaches the final return null.
        switch (comparisonType - 1) {
            case 1:
                if (regEx == null) {
                    return null;
                } else {
                    // matches() needs the whole candidate to fit the pattern: "a.c" matches "abc"
                    // but not "abcd".
                    try {
                        // 66 = CASE_INSENSITIVE | UNICODE_CASE
                        return Pattern.compile(regEx, invert ? 0 : 66).matcher(upperCaseMainOperand).matches();
                    } catch (PatternSyntaxException e) {
                        // A malformed pattern is logged only when a logger was given, and it
                        // yields null instead of propagating the exception.
                        if (logger != null) {
                            logger.warnings.log(regEx, "Invalid regular expression in REGEXP audience filter. expression");
                        }

                        return null;
                    }
                }
            case 2:
                return upperCaseMainOperand.startsWith(mainOperand);

            case 3:
                return upperCaseMainOperand.endsWith(mainOperand);

            case 4:
                return upperCaseMainOperand.contains(mainOperand);

            case 5:
                return upperCaseMainOperand.equals(mainOperand);

            case 6:
                if (upperCaseForeigns == null) {
                    return null;
                } else {
                    // Membership is exact string equality against the list entries, which were
                    // upper-cased along with the candidate in case-insensitive mode.
                    return upperCaseForeigns.contains(upperCaseMainOperand);
                }
        }

        return null;
    }

    /**
     * Helper for evaluating a binary comparison of two number values.
     *
     * @param target Number to compare against provided filter.
     * @param predicate  Definition of how the two operands should be treated.
     */
    public static Boolean evaluateNumberFilter(BigDecimal target, NumberFilterSpec predicate, double significantDoublePrecision) {
        DialogHelper.requireNonNull(predicate);

        // A spec without a comparison type gives null.
        if (!predicate.hasComparisonType()) {
            return null;
        }

        // Type 1 is never evaluated; type 5 (range) needs both a minimum and a maximum, and every
        // other type needs a single value.
        if (predicate.getComparisonType() == 1 || (predicate.getComparisonType() == 5 ? !predicate.hasMinValue() || !predicate.hasMaxValue() : !predicate.hasValue())) {
            return null;
        }

        int comparisonType = predicate.getComparisonType();
        BigDecimal foreignOperand = null;
        BigDecimal foreignLowerOperand = null;
        BigDecimal foreignUpperOperand = null;

        if (predicate.getComparisonType() == 5) {
            // Value strings are first screened by NumberStrings.isNumber and then parsed; a
            // rejected string or a BigDecimal parse failure yields null instead of an exception.
            if (!NumberStrings.isNumber(predicate.getMinValue()) ||
                    !NumberStrings.isNumber(predicate.getMaxValue())) {
                return null;
            }

            try {
                foreignLowerOperand = new BigDecimal(predicate.getMinValue());
                foreignUpperOperand = new BigDecimal(predicate.getMaxValue());
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            if (!NumberStrings.isNumber(predicate.getValue())) {
                return null;
            }

            try {
                foreignOperand = new BigDecimal(predicate.getValue());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        if (comparisonType == 5 ? foreignLowerOperand == null : foreignOperand == null) {
            return null;
        }

        // Keyed on type minus one: type 2 is less-than, type 3 greater-than, type 4 equality and
        // type 5 an inclusive range. target must be non-null from here on, since it is
        // dereferenced without a check.
        switch (comparisonType - 1) {
            case 1:
                return target.compareTo(foreignOperand) < 0;

            case 2:
                return target.compareTo(foreignOperand) > 0;

            case 3:
                // A non-zero precision turns equality into an open interval of width four times
                // the precision: value 10 with precision 0.5 accepts 9.5 or 10.9 but rejects 9 and
                // 11. With zero precision compareTo ignores scale, so 2.0 equals 2.00.
                if (significantDoublePrecision != 0) {
                    // Approximate equality within twice the given precision.
                    return target.compareTo(foreignOperand.subtract(
                                    new BigDecimal(significantDoublePrecision)
                                            .multiply(new BigDecimal(2)))) > 0
                            &&
                            target.compareTo(foreignOperand.add(
                                    new BigDecimal(significantDoublePrecision)
                                            .multiply(new BigDecimal(2)))) < 0;
                } else {
                    return target.compareTo(foreignOperand) == 0;
                }

            case 4:
                // Both bounds are inclusive: min 1 and max 5 accept 1 and 5. If min is greater
                // than max, nothing matches.
                return target.compareTo(foreignLowerOperand) >= 0 &&
                        target.compareTo(foreignUpperOperand) <= 0;
        }

        return null;
    }
}
