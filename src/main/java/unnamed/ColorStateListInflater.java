/*
 * Parses a selector XML resource into a ColorStateList. inflate moves to the root tag, then
 * createFromXmlInner walks the direct item children. For each item it resolves the color, scales
 * its alpha and optionally re-targets its L*, and records its state spec. An item color that
 * points to another color state list is resolved by calling inflate on that resource and taking
 * its default color. Colors and specs sit at the same index in parallel growable arrays, which are
 * trimmed to the item count at the end.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import sg.bigo.ads.R;

public abstract class ColorStateListInflater
{
    /**
     * One TypedValue per thread, created lazily and reused by every item lookup on that thread,
     * nested inflations included.
     */
    public static final ThreadLocal TYPED_VALUE_CACHE = new ThreadLocal<>();

    /**
     * Advances to the first START_TAG (2) or END_DOCUMENT (1). A document with no element throws;
     * otherwise the parser is left on the root tag, as createFromXmlInner requires.
     */
    public static ColorStateList inflate(final Resources resources, final XmlResourceParser xmlResourceParser, final Resources.Theme theme) throws IOException, XmlPullParserException {
        final AttributeSet asAttributeSet = Xml.asAttributeSet(xmlResourceParser);
        int next;
        do {
            next = xmlResourceParser.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return createFromXmlInner(resources, xmlResourceParser, asAttributeSet, theme);
    }

    /**
     * Precondition: the parser sits on the selector start tag; any other root tag throws. An empty
     * selector yields a list with zero entries.
     */
    public static ColorStateList createFromXmlInner(final Resources resources, final XmlPullParser xmlPullParser, final AttributeSet attributeSet, final Resources.Theme theme) throws IOException, XmlPullParserException {
        final String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items count only exactly one level below the selector; deeper tags, text and non-item
        // tags are skipped.
        final int innerDepth = xmlPullParser.getDepth() + 1;
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            final int next = xmlPullParser.next();
            if (next == 1) {
                break;
            }
            final int depth = xmlPullParser.getDepth();
            // An END_TAG above the item level is the selector's own closing tag, which ends the
            // loop.
            if (depth < innerDepth && next == 3) {
                break;
            }
            if (next != 2 || depth > innerDepth || !xmlPullParser.getName().equals("item")) {
                continue;
            }
            final int[] itemAttrs = ColorStateListItemAttrs.attrs;
            final TypedArray typedArray;
            // With a theme, theme attribute references in the item resolve; without one, only
            // plain resource values are read.
            if (theme == null) {
                typedArray = resources.obtainAttributes(attributeSet, itemAttrs);
            }
            else {
                typedArray = theme.obtainStyledAttributes(attributeSet, itemAttrs, 0, 0);
            }
            final int resourceId = typedArray.getResourceId(0, -1);
            int color;
            if (resourceId != -1) {
                final ThreadLocal cache = TYPED_VALUE_CACHE;
                TypedValue value = (TypedValue) cache.get();
                if (value == null) {
                    value = new TypedValue();
                    cache.set(value);
                }
                // References are resolved fully, so type is the final value's type. type is read
                // before any nested inflate because that call reuses the same cached TypedValue.
                resources.getValue(resourceId, value, true);
                final int type = value.type;
                // types 28..31 are plain color ints; anything else may be a nested color state list
                if (type < 28 || type > 31) {
                    try {
                        // A non-color value is parsed as a nested color state list; if that fails
                        // for any reason, the attribute is read as a plain color with -65281 as
                        // the default.
                        color = inflate(resources, resources.getXml(resourceId), theme).getDefaultColor();
                    }
                    catch (final Exception ex) {
                        color = typedArray.getColor(0, -65281);
                    }
                }
                else {
                    color = typedArray.getColor(0, -65281);
                }
            }
            else {
                color = typedArray.getColor(0, -65281);
            }
            // Alpha multiplier comes from index 1, else index 3, else 1.0 (no change).
            float alpha;
            if (typedArray.hasValue(1)) {
                alpha = typedArray.getFloat(1, 1.0f);
            }
            else if (typedArray.hasValue(3)) {
                alpha = typedArray.getFloat(3, 1.0f);
            }
            else {
                alpha = 1.0f;
            }
            float lStar;
            // Index 2 is used only on API 31+ when present; otherwise index 4, where -1 means no
            // L* target.
            if (Build.VERSION.SDK_INT >= 31 && typedArray.hasValue(2)) {
                lStar = typedArray.getFloat(2, -1.0f);
            }
            else {
                lStar = typedArray.getFloat(4, -1.0f);
            }
            typedArray.recycle();
            // Each attribute other than color, the two alpha attributes and lStar becomes a state
            // entry: its id when the value is true, the negated id otherwise, so
            // state_pressed="false" stores -id. trimStateSet then cuts the array to specCount.
            final int attributeCount = attributeSet.getAttributeCount();
            final int[] stateSpec = new int[attributeCount];
            int specCount = 0;
            for (int i = 0; i < attributeCount; ++i) {
                int attributeNameResource = attributeSet.getAttributeNameResource(i);
                if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha && attributeNameResource != R.attr.alpha && attributeNameResource != com.emailonline.officemail.amoemail.R.attr.lStar) {
                    final int nextCount = specCount + 1;
                    if (!attributeSet.getAttributeBooleanValue(i, false)) {
                        attributeNameResource = -attributeNameResource;
                    }
                    stateSpec[specCount] = attributeNameResource;
                    specCount = nextCount;
                }
            }
            final int[] trimStateSet = StateSet.trimStateSet(stateSpec, specCount);
            final boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
            if (alpha != 1.0f || hasLStar) {
                // Scales the existing alpha and rounds, e.g. 255 * 0.5 + 0.5 = 128.0 gives 128;
                // clamping keeps multipliers above 1 within 255. L* values outside 0..100, the -1
                // default among them, are ignored.
                final int alphaComponent = AppPrefs.clamp((int) (Color.alpha(color) * alpha + 0.5f), 0, 255);
                resolved: {
                    if (hasLStar) {
                        final Cam16Color cam = Cam16Color.fromColor(color);
                        final float hue = cam.hue;
                        float chroma = cam.chroma;
                        final ViewConditions conditions = ViewConditions.DEFAULT;
                        // Chroma below 1, or an L* that rounds to 0 or 100, skips the search and
                        // takes colorFromLStar directly.
                        if (!(chroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                            final float clampedHue;
                            if (hue < 0.0f) {
                                clampedHue = 0.0f;
                            }
                            else {
                                clampedHue = Math.min(360.0f, hue);
                            }
                            // binary search on chroma, with an inner binary search on lightness for the requested L*
                            float lowChroma = 0.0f;
                            float midChroma = chroma;
                            boolean firstPass = true;
                            Cam16Color best = null;
                            // Narrows the chroma interval [lowChroma, chroma] until it is under
                            // 0.4 wide. The first pass tries the original chroma, and a candidate
                            // found there is used at once.
                            while (Math.abs(lowChroma - chroma) >= 0.4f) {
                                float bestDelta = 1000.0f;
                                float highLightness = 100.0f;
                                float lowLightness = 0.0f;
                                float bestDistance = 1000.0f;
                                Cam16Color candidate = null;
                                // Bisects lightness over 0..100 until the interval is 0.01 wide or
                                // less, moving toward the target by comparing the rendered color's
                                // L*.
                                while (Math.abs(lowLightness - highLightness) > 0.01f) {
                                    final float midLightness = (highLightness - lowLightness) / 2.0f + lowLightness;
                                    final int c = Cam16Color.fromJch(midLightness, midChroma, clampedHue).toColor(ViewConditions.DEFAULT);
                                    // Relative luminance Y is taken from linearized channels and
                                    // row 1 of SRGB_TO_XYZ, divided by 100, then mapped to CIE L*.
                                    // For example, Y = 0.18 gives 116 * 0.5646 - 16 ≈ 49.5.
                                    final float red = ActionBarCompat.linearize(Color.red(c));
                                    final float green = ActionBarCompat.linearize(Color.green(c));
                                    final float blue = ActionBarCompat.linearize(Color.blue(c));
                                    final float[] row = ActionBarCompat.SRGB_TO_XYZ[1];
                                    final float redPart = red * row[0];
                                    final float redGreenPart = green * row[1] + redPart;
                                    final float y = (blue * row[2] + redGreenPart) / 100.0f;
                                    float computedLStar;
                                    if (y <= 0.008856452f) {
                                        computedLStar = y * 903.2963f;
                                    }
                                    else {
                                        computedLStar = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                    }
                                    final float abs = Math.abs(lStar - computedLStar);
                                    // A candidate must be within 0.2 of the target L* and within
                                    // distance 1 of the same lightness and chroma at the requested
                                    // hue; later candidates replace earlier ones.
                                    if (abs < 0.2f) {
                                        final Cam16Color found = Cam16Color.fromColor(c);
                                        final Cam16Color target = Cam16Color.fromJch(found.lightness, found.chroma, clampedHue);
                                        final float dJ = found.jStar - target.jStar;
                                        final float dA = found.aStar - target.aStar;
                                        final float dB = found.bStar - target.bStar;
                                        final float distance = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)), 0.63) * 1.41);
                                        if (distance <= 1.0f) {
                                            bestDistance = distance;
                                            bestDelta = abs;
                                            candidate = found;
                                        }
                                    }
                                    if (bestDelta == 0.0f && bestDistance == 0.0f) {
                                        break;
                                    }
                                    if (computedLStar < lStar) {
                                        lowLightness = midLightness;
                                    }
                                    else {
                                        highLightness = midLightness;
                                    }
                                }
                                if (firstPass) {
                                    if (candidate != null) {
                                        color = candidate.toColor(conditions);
                                        break resolved;
                                    }
                                    midChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                    firstPass = false;
                                }
                                else {
                                    // A failing chroma lowers the upper bound, and a passing one
                                    // becomes best and raises the lower bound. best therefore ends
                                    // as the highest chroma that passed, or null if none did.
                                    if (candidate == null) {
                                        chroma = midChroma;
                                    }
                                    else {
                                        best = candidate;
                                        lowChroma = midChroma;
                                    }
                                    midChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                }
                            }
                            if (best == null) {
                                color = ActionBarCompat.colorFromLStar(lStar);
                            }
                            else {
                                color = best.toColor(conditions);
                            }
                        }
                        else {
                            color = ActionBarCompat.colorFromLStar(lStar);
                        }
                    }
                }
                // Keeps the RGB of the resolved color and replaces its alpha byte with the scaled
                // alpha, so the multiplier also applies to L*-adjusted colors.
                color = 0xFFFFFF & color | alphaComponent << 24;
            }
            final int newCount = count + 1;
            int grownSize = 8;
            // Both arrays start at 20 slots. When count reaches 20 each grows to count * 2 = 40; a
            // count of 4 or less would give 8.
            if (newCount > colors.length) {
                final int[] grownColors = new int[count <= 4 ? 8 : count * 2];
                System.arraycopy(colors, 0, grownColors, 0, count);
                colors = grownColors;
            }
            colors[count] = color;
            if (newCount > stateSpecs.length) {
                final Class<?> componentType = stateSpecs.getClass().getComponentType();
                if (count > 4) {
                    grownSize = count * 2;
                }
                final int[][] grownSpecs = (int[][]) Array.newInstance(componentType, grownSize);
                System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                stateSpecs = grownSpecs;
            }
            stateSpecs[count] = trimStateSet;
            count = newCount;
        }
        // Copies exactly count entries so the ColorStateList sees no unused trailing slots.
        final int[] finalColors = new int[count];
        final int[][] finalSpecs = new int[count][];
        System.arraycopy(colors, 0, finalColors, 0, count);
        System.arraycopy(stateSpecs, 0, finalSpecs, 0, count);
        return new ColorStateList(finalSpecs, finalColors);
    }
}
