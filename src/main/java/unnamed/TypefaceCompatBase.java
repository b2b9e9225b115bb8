/*
 * An abstract base for building Typefaces from font resources, plus static helpers on unrelated
 * topics. Subclasses supply the family and font-array factories. The base loads a resource font by
 * copying it to a temporary file, and picks the closest FontEntry by weight and italic. The static
 * helpers blend colors in linear light, check a component dependency graph for duplicate providers
 * and cycles, wrap tagged logging, read and write Bundle values, map hash types to algorithm
 * names, and check the default display for Dolby Vision HDR.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TypefaceCompatBase {
    public static Boolean cachedResult;
    public static final int[] HDR_TYPES = new int[]{13, 15, 14};
    public static final SharedMutex mutex = new SharedMutex(2);
    public static final SharedExecutor executor = new SharedExecutor(14);

    public TypefaceCompatBase() {
        new ConcurrentHashMap<>();
    }

    public TypefaceCompatBase(int unused) {
    }

    /**
     * sRGB decoding: values up to 0.04045 use the linear segment and larger ones the 2.4 power
     * curve. Example: 0.5 gives about 0.214.
     */
    public static float srgbToLinear(float value) {
        if (value <= 0.04045f) {
            return value / 12.92f;
        }
        return (float) Math.pow((value + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Inverse of srgbToLinear, where 0.41666666 is 1/2.4. Example: 0.214 maps back to about 0.5.
     */
    public static float linearToSrgb(float value) {
        if (value <= 0.0031308f) {
            return value * 12.92f;
        }
        return (float) (Math.pow(value, 0.41666666f) * 1.055f - 0.055f);
    }

    /**
     * Prefixes the tag with TRuntime. and formats the message only when DEBUG, level 3, is
     * loggable for that tag, so with logging off String.format is skipped.
     */
    public static void logDebug(Object argument, String tag, String format) {
        String fullTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(fullTag, 3)) {
            Object[] arguments = new Object[]{argument};
            String message = String.format(format, arguments);
            Log.d(fullTag, message);
        }
    }

    /**
     * Checks a list of ComponentSpec and builds one Node per component. Nodes are indexed by a Key
     * of type and flag, and each dependency with injection 0 is linked to every provider under its
     * key. Nodes with no dependents are then removed over and over, as in Kahn's algorithm. Any
     * node left over keeps a dependent, so the graph has a cycle.
     */
    public static void validateGraph(ArrayList components) {
        HashMap providers = new HashMap<>(components.size());
        int size = components.size();
        int processed = 0;
        int index = 0;
        while (index < size) {
            Object item = components.get(index);
            index++;
            ComponentSpec component = (ComponentSpec) item;
            Node node = new Node(component);
            for (TypeKey type : (Set<TypeKey>) component.providedTypes) {
                boolean isValue;
                // The key flag is true when instantiationKind is not 0, and such components may
                // share a key. Components of kind 0 all go under the false flag, and a second
                // provider there throws IllegalArgumentException.
                Key key = new Key(type, !(isValue = component.instantiationKind == 0));
                if (!providers.containsKey(key)) {
                    providers.put(key, new HashSet<>());
                }
                Set providerSet = (Set) providers.get(key);
                if (!providerSet.isEmpty() && isValue) {
                    throw new IllegalArgumentException("Multiple components provide " + type + ".");
                }
                providerSet.add(node);
            }
        }
        Iterator iterator = providers.values().iterator();
        while (iterator.hasNext()) {
            for (Node node : (Set<Node>) iterator.next()) {
                for (DependencySpec dependency : (Set<DependencySpec>) node.component.dependencies) {
                    // Only dependencies with injection 0 become edges, and the lookup flag is true
                    // when the dependency kind is 2. A dependency with no provider under that key
                    // adds no edge and no error.
                    if (dependency.injection == 0) {
                        Set providerSet = (Set) providers.get(new Key(dependency.type, dependency.kind == 2));
                        if (providerSet == null) {
                            continue;
                        }
                        for (Node provider : (Set<Node>) providerSet) {
                            node.dependencies.add(provider);
                            provider.dependents.add(node);
                        }
                    }
                }
            }
        }
        HashSet allNodes = new HashSet<>();
        for (Set providerSet : (Collection<Set>) providers.values()) {
            allNodes.addAll(providerSet);
        }
        // Start from nodes nothing depends on and peel the graph layer by layer
        HashSet pending = new HashSet<>();
        for (Node node : (HashSet<Node>) allNodes) {
            if (node.dependents.isEmpty()) {
                pending.add(node);
            }
        }
        // Example: A depends on B and B depends on C. Only A starts with no dependents; removing
        // it frees B and then C, so processed reaches 3 and the method returns. If C also depended
        // on A, no node would start free, processed would stay 0, and the exception would list all
        // three.
        while (!pending.isEmpty()) {
            Node node = (Node) pending.iterator().next();
            pending.remove(node);
            processed++;
            for (Node dependency : (HashSet<Node>) node.dependencies) {
                dependency.dependents.remove(node);
                if (dependency.dependents.isEmpty()) {
                    pending.add(dependency);
                }
            }
        }
        if (processed == components.size()) {
            return;
        }
        ArrayList cyclic = new ArrayList<>();
        for (Node node : (HashSet<Node>) allNodes) {
            // Reports only leftover nodes that still have both dependents and dependencies;
            // leftover nodes that hang off a cycle on one side are left out of the message.
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cyclic.add(node.component);
            }
        }
        throw new DependencyLoopException("Dependency cycle detected: " + Arrays.toString(cyclic.toArray()));
    }

    /**
     * Logs with the same TRuntime. prefix, but at ERROR, level 6, and only when that level is
     * loggable.
     */
    public static void logError(Exception exception, String tag, String message) {
        String fullTag = "TRuntime.".concat(tag);
        boolean loggable = Log.isLoggable(fullTag, 6);
        if (loggable) {
            Log.e(fullTag, message, exception);
        }
    }

    /**
     * Equal colors or a fraction at or below 0 return startColor, and a fraction at or above 1
     * returns endColor. Otherwise RGB channels are decoded to linear light before
     * Interpolation.blend and encoded back after it, while alpha is blended as stored. Example: a
     * green byte of 128 is 0.502, which decodes to about 0.216.
     */
    public static int blendColors(float fraction, int startColor, int endColor) {
        if (startColor == endColor || fraction <= 0.0f) {
            return startColor;
        }
        if (fraction >= 1.0f) {
            return endColor;
        }
        float startAlpha = (float) (startColor >> 24 & 0xFF) / 255.0f;
        float startRed = TypefaceCompatBase.srgbToLinear((float) (startColor >> 16 & 0xFF) / 255.0f);
        float startGreen = TypefaceCompatBase.srgbToLinear((float) (startColor >> 8 & 0xFF) / 255.0f);
        float startBlue = TypefaceCompatBase.srgbToLinear((float) (startColor & 0xFF) / 255.0f);
        float endRed = TypefaceCompatBase.srgbToLinear((float) (endColor >> 16 & 0xFF) / 255.0f);
        float endGreen = TypefaceCompatBase.srgbToLinear((float) (endColor >> 8 & 0xFF) / 255.0f);
        float endBlue = TypefaceCompatBase.srgbToLinear((float) (endColor & 0xFF) / 255.0f);
        float alpha = Interpolation.blend((float) (endColor >> 24 & 0xFF) / 255.0f, startAlpha, fraction, startAlpha);
        float red = Interpolation.blend(endRed, startRed, fraction, startRed);
        float green = Interpolation.blend(endGreen, startGreen, fraction, startGreen);
        float blue = Interpolation.blend(endBlue, startBlue, fraction, startBlue);
        float redOut = TypefaceCompatBase.linearToSrgb(red) * 255.0f;
        float greenOut = TypefaceCompatBase.linearToSrgb(green) * 255.0f;
        float blueOut = TypefaceCompatBase.linearToSrgb(blue) * 255.0f;
        // Rounds each channel back to 0 to 255 and packs them as alpha<<24 | red<<16 | green<<8 |
        // blue.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int colorBits = Math.round(redOut) << 16 | alphaBits | Math.round(greenOut) << 8;
        return Math.round(blueOut) | colorBits;
    }

    /**
     * On API 34 and later the typed lookup in ParcelableApi34 is used. Earlier, the untyped value
     * is returned only if it is an instance of clazz, and null otherwise, including when the key
     * is missing.
     */
    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return ParcelableApi34.get(bundle, key, clazz);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        if (clazz.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    public static final void putNullString(Bundle bundle, String key) {
        bundle.putString(key, null);
    }

    public static final void putBundleValue(Bundle bundle, String key, Bundle value) {
        bundle.putBundle(key, value);
    }

    public static final void putStringValue(String key, String value, Bundle bundle) {
        bundle.putString(key, value);
    }

    public static final void putStringList(Bundle bundle, String key, List list) {
        // Passes an ArrayList through unchanged and copies any other List into a new ArrayList,
        // because putStringArrayList accepts only ArrayList.
        bundle.putStringArrayList(key, list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
    }

    /**
     * Shifts indexes 0 through 12 up by one, so 0 gives 1 and 12 gives 13; every other value,
     * negatives included, gives 0.
     */
    public static int toOrdinalCode(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            default:
                return 0;
        }
    }

    /**
     * Unwraps the wrapper to a Context and reports the error to CrashReporter with the current
     * samplingRate flag converted to float.
     */
    public static void reportException(WrappedObject wrapper, Throwable error, String source) {
        CrashReporter.getInstance((Context) WrapperUtils.unwrap(wrapper))
                .report(error, source, ((Double) ReportingFlags.samplingRate.get()).floatValue());
    }

    /**
     * Looks only at display 0. A missing DisplayManager or display, a non-HDR display or null
     * capabilities all give false, and true needs HDR type 1, Android's Dolby Vision constant.
     */
    public static boolean supportsDolbyVision(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        Display display;
        if (displayManager != null) {
            display = displayManager.getDisplay(0);
        } else {
            display = null;
        }
        if (display != null && display.isHdr()) {
            Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
            if (hdrCapabilities == null) {
                return false;
            }
            int[] supportedHdrTypes = hdrCapabilities.getSupportedHdrTypes();
            for (int type : supportedHdrTypes) {
                if (type == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps the first five HashType ordinals, in order, to SHA-1, SHA-224, SHA-256, SHA-384 and
     * SHA-512; any later ordinal throws GeneralSecurityException. Because the mapping follows enum
     * declaration order, reordering HashType changes the result.
     */
    public static String hashAlgorithmName(HashType hashType) throws GeneralSecurityException {
        int ordinal = hashType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            throw new GeneralSecurityException("Unsupported hash ".concat(hashType.toString()));
                        }
                        return "SHA-512";
                    }
                    return "SHA-384";
                }
                return "SHA-256";
            }
            return "SHA-224";
        }
        return "SHA-1";
    }

    public abstract Typeface createFromFamilyEntry(Context context, FamilyResourceEntry entry, Resources resources, int style);

    public abstract Typeface createFromFonts(Context context, FontEntry[] fonts, int style);

    /**
     * Throws unless a subclass overrides it; the message limits the method to API 29 and later.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Copies the resource font to a temp file and loads it from that path. A missing temp file, a
     * failed copy or a RuntimeException while loading all give null.
     */
    public Typeface createFromResourceFont(Context context, Resources resources, int id, String path, int style) {
        File file = FontFiles.createTempFile(context);
        if (file == null) {
            return null;
        }
        // The temporary copy is removed on every path
        try {
            if (!FontFiles.copyFromResource(file, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Style bit value 1 sets target weight 700 instead of 400, and bit value 2 asks for italic.
     * Each font scores twice its weight distance, plus 1 for an italic mismatch, and the first
     * font with the lowest score wins; an empty array gives null. Example: for bold upright, fonts
     * at 600 upright and 700 italic score 200 and 1, so 700 italic is chosen.
     */
    public FontEntry findBestMatch(FontEntry[] fonts, int style) {
        new FontMatchHelper(24);
        int weight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontEntry font : fonts) {
            int score = Math.abs(font.weight - weight) * 2 + (font.italic == italic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }
}
