/*
 * Holds the four settings that control how text is measured and laid out: a TextPaint, a text
 * direction heuristic, a break strategy and a hyphenation frequency. It can be built from the
 * parts or read from a platform PrecomputedText.Params. equals, hashCode and toString look inside
 * the paint at its individual attributes rather than at the paint object.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

/**
 * Text layout parameters that matches with {@link android.text.PrecomputedText.Params}.
 */
public final class TextLayoutParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint paint,
            TextDirectionHeuristic textDir, int breakStrategy, int hyphenationFrequency) {
        // On API 29 and above the values also go through the platform Params builder; either way
        // the object keeps only the four raw values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The built platform params are discarded.
            ApiCompat.buildParams(ApiCompat.newParamsBuilder(paint)
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setTextDirection(textDir));
        }
        this.paint = paint;
        this.textDirection = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Reads the four values out of a platform Params so that it can be compared by equals with one
     * built from parts.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TextLayoutParams)) {
            return false;
        }

        TextLayoutParams other = (TextLayoutParams) object;

        if (breakStrategy != other.breakStrategy) return false;
        if (hyphenationFrequency != other.hyphenationFrequency) return false;

        // Paint settings are compared one by one, so two different TextPaint objects with the same
        // size, scale, skew, spacing, flags, locales and typeface are equal.
        if (this.paint.getTextSize() != other.paint.getTextSize()) {
            return false;
        }
        if (this.paint.getTextScaleX() != other.paint.getTextScaleX()) {
            return false;
        }
        if (this.paint.getTextSkewX() != other.paint.getTextSkewX()) {
            return false;
        }
        if (this.paint.getLetterSpacing() != other.paint.getLetterSpacing()) {
            return false;
        }
        if (this.paint.isElegantTextHeight() != other.paint.isElegantTextHeight()) {
            return false;
        }
        // Font feature strings go through TextUtils.equals, which treats two nulls as equal.
        if (!TextUtils.equals(this.paint.getFontFeatureSettings(),
                other.paint.getFontFeatureSettings())) {
            return false;
        }
        if (this.paint.getFlags() != other.paint.getFlags()) {
            return false;
        }
        if (!this.paint.getTextLocales().equals(other.paint.getTextLocales())) {
            return false;
        }
        // A null typeface equals only another null typeface.
        if (this.paint.getTypeface() == null) {
            if (other.paint.getTypeface() != null) {
                return false;
            }
        } else if (!this.paint.getTypeface().equals(other.paint.getTypeface())) {
            return false;
        }

        // Direction heuristics are compared by reference, so only the same instance matches.
        if (this.textDirection != other.textDirection) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the attributes equals compares, minus the font feature settings; equal objects
        // still hash alike because every hashed value is also compared.
        return Objects.hash(
                paint.getTextSize(),
                paint.getTextScaleX(),
                paint.getTextSkewX(),
                paint.getLetterSpacing(),
                paint.getFlags(),
                paint.getTextLocales(),
                paint.getTypeface(),
                paint.isElegantTextHeight(),
                textDirection,
                breakStrategy,
                hyphenationFrequency);
    }

    @Override
    public final String toString() {
        // Lists the paint attributes and the three layout values; font variation settings appear
        // here although equals does not compare them.
        String result = "{";
        result += "textSize=" + paint.getTextSize();
        result += ", textScaleX=" + paint.getTextScaleX();
        result += ", textSkewX=" + paint.getTextSkewX();
        result += ", letterSpacing=" + paint.getLetterSpacing();
        result += ", elegantTextHeight=" + paint.isElegantTextHeight();
        result += ", textLocale=" + paint.getTextLocales();
        result += ", typeface=" + paint.getTypeface();
        result += ", variationSettings=" + paint.getFontVariationSettings();
        result += ", textDir=" + textDirection;
        result += ", breakStrategy=" + breakStrategy;
        result += ", hyphenationFrequency=" + hyphenationFrequency;
        result += "}";
        return result;
    }
}
