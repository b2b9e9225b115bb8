/*
 * Loads drawables by resource id and tints them from theme attributes, normally through the
 * instance from getInstance. getDrawable checks once that vector drawables load, then tries a
 * per-context cache of weakly held constant states and a few layered drawables built only when
 * hooks is set, falls back to Context.getDrawable, and tints the result. Tint lists come from
 * hooks and are cached per context; resources without a list get a colour filter chosen by which
 * id set they belong to. Both caches key on Context in WeakHashMaps, so a context's entries go
 * once it is collected.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import com.core.support.baselib.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableManager {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * Shared by every instance; entries are keyed on an int that mixes colour and mode.
     */
    public static final ColorFilterCache COLOR_FILTER_CACHE = new ColorFilterCache(6);
    public static DrawableManager instance;
    /**
     * Created when the first tint list is cached; maps each Context to its
     * resource-id-to-ColorStateList array.
     */
    public WeakHashMap tintLists;
    /**
     * Maps each Context to a long-keyed array of weak references to drawable constant states.
     */
    public final WeakHashMap drawableCaches = new WeakHashMap(0);
    /**
     * Reused across lookups so loadDrawableFromHooks does not allocate a TypedValue per call.
     */
    public TypedValue tmpTypedValue;
    /**
     * When null, nothing is built in loadDrawableFromHooks, no tint lists are found, and drawables
     * come back untinted, or null when failIfNotTinted is set.
     */
    public TintHelper hooks;
    /**
     * Set before the vector check runs so the check's own getDrawable call skips it, and reset if
     * the check fails.
     */
    public boolean vectorDrawableChecked;

    /**
     * Synchronized on the class, so concurrent first calls all get the same lazily created object.
     */
    public static synchronized DrawableManager getInstance() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        BoundedCache colorFilterCache = COLOR_FILTER_CACHE;
        colorFilterCache.getClass();
        // The key is (31 + color) * 31 + mode.hashCode(); for color 0 that is 961 plus the mode's
        // hash.
        int iHashCode = (31 + color) * 31;
        PorterDuffColorFilter porterDuffColorFilter = (PorterDuffColorFilter) colorFilterCache.get(mode.hashCode() + iHashCode);
        // A miss builds the filter and stores it, so later requests for the same colour and mode
        // share one filter object.
        if (porterDuffColorFilter == null) {
            porterDuffColorFilter = new PorterDuffColorFilter(color, mode);
            colorFilterCache.put(mode.hashCode() + iHashCode, porterDuffColorFilter);
        }
        return porterDuffColorFilter;
    }

    public final Drawable loadDrawableFromHooks(Context context, int resId) {
        if (this.tmpTypedValue == null) {
            this.tmpTypedValue = new TypedValue();
        }
        TypedValue typedValue = this.tmpTypedValue;
        // Passing true resolves resource references, so the key reflects the final value rather
        // than the reference.
        context.getResources().getValue(resId, typedValue, true);
        // cache key built from the asset cookie and the resource data
        long j = ((long) typedValue.assetCookie << 32) | typedValue.data;
        Drawable drawableBackground = null;
        synchronized (this) {
            LongKeyedArray tEMP_SPARSE_ARRAY = (LongKeyedArray) this.drawableCaches.get(context);
            if (tEMP_SPARSE_ARRAY != null) {
                WeakReference weakReference = (WeakReference) tEMP_SPARSE_ARRAY.get(j);
                if (weakReference != null) {
                    Drawable.ConstantState constantState = (Drawable.ConstantState) weakReference.get();
                    // A cleared weak reference means the constant state was collected, so the
                    // stale key is removed and the drawable is rebuilt below.
                    if (constantState != null) {
                        // Each call yields a new Drawable sharing the cached constant state, bound
                        // to this context's resources.
                        drawableBackground = constantState.newDrawable(context.getResources());
                    } else {
                        tEMP_SPARSE_ARRAY.remove(j);
                    }
                }
            }
        }
        if (drawableBackground != null) {
            return drawableBackground;
        }
        TintHelper hooks = this.hooks;
        if (hooks != null) {
            // Only these four ids are built here; any other id returns null and
            // getDrawableInternal falls back to the context.
            if (resId == R.drawable.abc_cab_background_top_material) {
                // Both layers are loaded through getDrawable, so each passes through the same
                // cache and tint steps before being stacked.
                drawableBackground = new LayerDrawable(new Drawable[]{getDrawable(context, R.drawable.abc_cab_background_internal_bg), getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)});
            } else if (resId == R.drawable.abc_ratingbar_material) {
                // The three rating bar variants differ only in the star size dimension passed.
                drawableBackground = TintHelper.createRatingDrawable(this, context, com.emailonline.officemail.amoemail.R.dimen.abc_star_big);
            } else if (resId == R.drawable.abc_ratingbar_indicator_material) {
                drawableBackground = TintHelper.createRatingDrawable(this, context, com.emailonline.officemail.amoemail.R.dimen.abc_star_medium);
            } else if (resId == R.drawable.abc_ratingbar_small_material) {
                drawableBackground = TintHelper.createRatingDrawable(this, context, com.emailonline.officemail.amoemail.R.dimen.abc_star_small);
            }
        }
        if (drawableBackground == null) {
            return drawableBackground;
        }
        // Copies the resource's configuration mask so the drawable reports which configuration
        // changes affect it.
        drawableBackground.setChangingConfigurations(typedValue.changingConfigurations);
        synchronized (this) {
            Drawable.ConstantState constantState2 = drawableBackground.getConstantState();
            // A drawable without a constant state is returned but never cached.
            if (constantState2 != null) {
                LongKeyedArray tEMP_SPARSE_ARRAY2 = (LongKeyedArray) this.drawableCaches.get(context);
                if (tEMP_SPARSE_ARRAY2 == null) {
                    tEMP_SPARSE_ARRAY2 = new LongKeyedArray();
                    this.drawableCaches.put(context, tEMP_SPARSE_ARRAY2);
                }
                // Held weakly, so the cache keeps a state only while something else still
                // references it strongly.
                tEMP_SPARSE_ARRAY2.put(j, new WeakReference(constantState2));
            }
        }
        return drawableBackground;
    }

    public final synchronized Drawable getDrawable(Context context, int resId) {
        return getDrawableInternal(context, false, resId);
    }

    public final synchronized Drawable getDrawableInternal(Context context, boolean failIfNotTinted, int resId) {
        Drawable drawableTintDrawable = null;
        // The check loads a test vector through this same method; because the flag is already
        // true, the nested call skips this block.
        if (!this.vectorDrawableChecked) {
            this.vectorDrawableChecked = true;
            Drawable drawable = getDrawable(context, R.drawable.abc_vector_test);
            // Accepts either the compat vector class or the platform VectorDrawable, matched by
            // class name; anything else, or null, fails the check.
            if (drawable == null || (!(drawable instanceof CompatVectorDrawable) && !"android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName()))) {
                // Cleared before throwing so the next call runs the check again.
                this.vectorDrawableChecked = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        Drawable drawableBackground = loadDrawableFromHooks(context, resId);
        if (drawableBackground == null) {
            // Ids not produced by the cache or hooks are loaded from the context directly.
            drawableBackground = context.getDrawable(resId);
        }
        if (drawableBackground != null) {
            drawableTintDrawable = tintDrawable(context, resId, failIfNotTinted, drawableBackground);
        }
        // fixDrawable runs only on a non-null result, so a null from failIfNotTinted skips it.
        if (drawableTintDrawable != null) {
            DrawableUtils.fixDrawable(drawableTintDrawable);
        }
        return drawableTintDrawable;
    }

    public final synchronized ColorStateList getTintList(Context context, int resId) {
        ColorStateList colorStateList = null;
        IntKeyedArray tintCache;
        ColorStateList cachedList;
        WeakHashMap weakHashMap = this.tintLists;
        // A missing map or a missing entry for this context both count as a cache miss.
        if (weakHashMap != null && (tintCache = (IntKeyedArray) weakHashMap.get(context)) != null) {
            cachedList = (ColorStateList) tintCache.get(resId);
        } else {
            cachedList = null;
        }
        // On a miss the hooks supply the list; only non-null lists are cached, so ids without one
        // are asked for again on every call.
        if (cachedList == null) {
            TintHelper tintHelper = this.hooks;
            if (tintHelper != null) {
                colorStateList = tintHelper.getTintList(context, resId);
            }
            if (colorStateList != null) {
                if (this.tintLists == null) {
                    this.tintLists = new WeakHashMap();
                }
                IntKeyedArray contextTints = (IntKeyedArray) this.tintLists.get(context);
                if (contextTints == null) {
                    contextTints = new IntKeyedArray(0);
                    this.tintLists.put(context, contextTints);
                }
                contextTints.append(resId, colorStateList);
            }
            cachedList = colorStateList;
        }
        return cachedList;
    }

    public final Drawable tintDrawable(Context context, int resId, boolean failIfNotTinted, Drawable drawableBackground) {
        Drawable drawableMutate;
        ColorStateList tintList = getTintList(context, resId);
        PorterDuff.Mode mode = null;
        if (tintList == null) {
            if (this.hooks != null) {
                // The seek bar track is a layer drawable: background and secondary progress take
                // colorControlNormal, progress takes colorControlActivated, each tinted in place.
                if (resId == R.drawable.abc_seekbar_track_material) {
                    LayerDrawable layerDrawable = (LayerDrawable) drawableBackground;
                    Drawable drawableFindDrawableByLayerId = layerDrawable.findDrawableByLayerId(android.R.id.background);
                    int iC = ThemeColors.getThemeAttrColor(context, R.attr.colorControlNormal);
                    PorterDuff.Mode mode2 = DrawableTinting.DEFAULT_MODE;
                    TintHelper.applyTint(drawableFindDrawableByLayerId, iC, mode2);
                    TintHelper.applyTint(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.getThemeAttrColor(context, R.attr.colorControlNormal), mode2);
                    TintHelper.applyTint(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), mode2);
                    return drawableBackground;
                }
                // Rating bars tint the background with the disabled form of colorControlNormal and
                // both progress layers with colorControlActivated.
                if (resId == R.drawable.abc_ratingbar_material || resId == R.drawable.abc_ratingbar_indicator_material || resId == R.drawable.abc_ratingbar_small_material) {
                    LayerDrawable layerDrawable2 = (LayerDrawable) drawableBackground;
                    Drawable drawableFindDrawableByLayerId2 = layerDrawable2.findDrawableByLayerId(android.R.id.background);
                    int iB = ThemeColors.getDisabledThemeAttrColor(context, R.attr.colorControlNormal);
                    PorterDuff.Mode mode3 = DrawableTinting.DEFAULT_MODE;
                    TintHelper.applyTint(drawableFindDrawableByLayerId2, iB, mode3);
                    TintHelper.applyTint(layerDrawable2.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), mode3);
                    TintHelper.applyTint(layerDrawable2.findDrawableByLayerId(android.R.id.progress), ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), mode3);
                    return drawableBackground;
                }
            }
            TintHelper tintHelper = this.hooks;
            boolean z2 = false;
            if (tintHelper != null) {
                PorterDuff.Mode mode4 = DrawableTinting.DEFAULT_MODE;
                int iC2;
                boolean shouldTint;
                int i;
                // The first id set that contains resId picks the theme attribute; popup ids also
                // switch the mode to MULTIPLY.
                if (TintHelper.contains((int[]) tintHelper.textFieldIds, resId)) {
                    iC2 = R.attr.colorControlNormal;
                    shouldTint = true;
                    i = -1;
                } else if (TintHelper.contains((int[]) tintHelper.activatedIds, resId)) {
                    iC2 = R.attr.colorControlActivated;
                    shouldTint = true;
                    i = -1;
                } else if (TintHelper.contains((int[]) tintHelper.popupIds, resId)) {
                    mode4 = PorterDuff.Mode.MULTIPLY;
                    iC2 = android.R.attr.colorBackground;
                    shouldTint = true;
                    i = -1;
                } else if (resId == R.drawable.abc_list_divider_mtrl_alpha) {
                    // The list divider also gets alpha Math.round(40.8), which is 41 on the 0 to
                    // 255 scale.
                    i = Math.round(40.8f);
                    iC2 = android.R.attr.colorForeground;
                    shouldTint = true;
                } else {
                    if (resId == R.drawable.abc_dialog_material_background) {
                        iC2 = android.R.attr.colorBackground;
                        shouldTint = true;
                    } else {
                        // Unmatched ids stay untinted, and alpha -1 means the alpha is left as it
                        // is.
                        iC2 = 0;
                        shouldTint = false;
                    }
                    i = -1;
                }
                if (shouldTint) {
                    // Mutating first keeps the filter off other drawables that share the same
                    // constant state.
                    drawableMutate = drawableBackground.mutate();
                    drawableMutate.setColorFilter(DrawableTinting.getColorFilter(ThemeColors.getThemeAttrColor(context, iC2), mode4));
                    if (i != -1) {
                        drawableMutate.setAlpha(i);
                    }
                    z2 = true;
                }
            }
            // With failIfNotTinted set, an id that received no tint at all yields null instead of
            // the plain drawable.
            if (!z2 && failIfNotTinted) {
                return null;
            }
            return drawableBackground;
        }
        // Mutated for the same reason before the tint list is applied.
        drawableMutate = drawableBackground.mutate();
        drawableMutate.setTintList(tintList);
        // Only the switch thumb uses MULTIPLY; every other id keeps the drawable's default tint
        // mode.
        if (this.hooks != null && resId == R.drawable.abc_switch_thumb_material) {
            mode = PorterDuff.Mode.MULTIPLY;
        }
        if (mode != null) {
            drawableMutate.setTintMode(mode);
        }
        return drawableMutate;
    }
}
