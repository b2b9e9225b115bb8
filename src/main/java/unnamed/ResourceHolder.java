/*
 * Multipurpose holder whose three Object slots (holder, attributes, target) take their meaning
 * from the constructor used. Type 3 wraps a Context and a TypedArray for styled-attribute lookups.
 * Type 5 keeps a TextSegment, a clone of it and a list of segments, and supports deep cloning.
 * Type 1 snapshots a list of housing entries, and type 8 keeps two class path sources and a third
 * object. The remaining methods cast the slots to whatever they need (image loading into a
 * RecipientEditTextView, tear-down of an animator, handle and overlay, or key building), so only
 * methods matching the construction may be called, or a ClassCastException follows.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.ex.chips.RecipientEditTextView;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public class ResourceHolder implements ImageLoadListener {
    /**
     * Fixed at construction; clone is the only method that switches on it.
     */
    public final int type;

    /**
     * Depending on the constructor this slot holds a Context, a TextSegment, a snapshot list, a
     * class path source, an image source, an overlay holder or key parameters.
     */
    public Object holder;

    public Object attributes;

    public Object target;

    /**
     * Retrying repeats decodeBitmap, so the bytes are read again from the holder.
     */
    @Override
    public void retry() {
        decodeBitmap();
    }

    @Override
    public void onCancel() {
    }

    /**
     * Passes the default style attribute and default style resource so theme defaults fill unset
     * values; the resulting TypedArray has to be freed later through recycleAttributes.
     */
    public static ResourceHolder obtainStyledAttributesWithDefaults(int defStyleAttr, int defStyleRes, Context context, AttributeSet attrs, int[] attrIds) {
        return new ResourceHolder(context, context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, defStyleRes));
    }

    /**
     * Same as above, but without a default style attribute or resource.
     */
    public static ResourceHolder obtainStyledAttributesFromContext(Context c, AttributeSet attrs, int[] attrIds) {
        return new ResourceHolder(c, c.obtainStyledAttributes(attrs, attrIds));
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Only type 5 gets a deep copy; every other type defers to Object.clone.
        switch (type){
            case 5:
                // The copy's holder is a clone of this holder, and its target is a clone of that
                // copy. Each list segment is then cloned in order, so no list element is shared by
                // reference.
                ResourceHolder socket = new ResourceHolder(((TextSegment)this.holder).clone());
                int size = ((ArrayList)this.attributes).size();
                for(int i =0 ; i < size; i++){
                    ((ArrayList)socket.attributes).add(((TextSegment)((ArrayList)this.attributes).get(i)).clone());
                }
                return socket;
            default:
                return super.clone();
        }
    }

    @Override
    public void decodeBitmap() {
        // BitmapFactory returns null for bytes it cannot decode, and that null is passed on to
        // showBitmap unchanged.
        byte[] image = ((ImageSource)holder).getBytes();
        showBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
    }

    public ResourceHolder(int type) {
        this.type = type;
    }

    public ResourceHolder(int type, Object target, Object holder, Object attributes) {
        this.type = type;
        this.target = target;
        this.holder = holder;
        this.attributes = attributes;
    }

    /**
     * The flag is ignored; all three slots are cleared.
     */
    public ResourceHolder(int type, boolean flag) {
        this.type = type;
        this.holder = null;
        this.attributes = null;
        this.target = null;
    }

    /**
     * Type 8: the boot source goes in holder, the platform source in attributes and the third
     * object in target.
     */
    public ResourceHolder(ClassPathSource bootClassPathSource, ClassPathSource platformClassPathSource, Object d8Tools){
        type = 8;
        this.holder = bootClassPathSource;
        this.attributes = platformClassPathSource;
        this.target = d8Tools;
    }

    /**
     * Type 5 with blank content: holder and target are two distinct TextSegments built from an
     * empty string, and the segment list starts empty.
     */
    public ResourceHolder() {
        type = 5;
        this.attributes = new ArrayList<>();
        this.holder = new TextSegment("", 0, null);
        this.target = new TextSegment("", 0, null);
    }

    /**
     * The given segment becomes holder, and target starts as a clone of it.
     */
    public ResourceHolder(TextSegment mTypeFace) {
        type = 5;
        this.attributes = new ArrayList<>();
        this.holder = mTypeFace;
        this.target = mTypeFace.clone();
    }

    /**
     * Type 1: target keeps the list itself. For each entry in order, attributes gets a new
     * PathStack built from the entry's store directory path stack, and holder gets the resource
     * integrator's snapshot, so index i in both lists matches entry i. An empty list yields two
     * empty lists.
     */
    public ResourceHolder(List housing) {
        type = 1;
        this.target = housing;
        this.attributes = new ArrayList<PathStack>(housing.size());
        this.holder = new ArrayList<>(housing.size());
        for (int i = 0; i < housing.size(); ++i) {
            ((ArrayList<PathStack>) this.attributes).add(new PathStack((List) ((HousingEntry) housing.get(i)).storeDirectory.pathStack));
            ((ArrayList) this.holder).add(((HousingEntry) housing.get(i)).resourceIntegrator.snapshot());
        }
    }

    /**
     * Type 3 is the form both factory methods return and the one every TypedArray-based getter
     * needs.
     */
    public ResourceHolder(Context context, TypedArray attrs) {
        type = 3;
        this.holder = context;
        this.attributes = attrs;
    }

    /**
     * A nonzero resource id is passed with the Context to ik.h. If that returns null, or the
     * attribute is missing or has id 0, TypedArray.getColorStateList supplies the value instead.
     */
    public ColorStateList getColorStateListAttr(int id) {
        final TypedArray typedArray = ((TypedArray) this.attributes);
        if (typedArray.hasValue(id)) {
            final int resourceId = typedArray.getResourceId(id, 0);
            if (resourceId != 0) {
                ColorStateList csl =
                        ik.h((Context) this.holder, resourceId);
                if (csl != null) {
                    return csl;
                }
            }
        }
        return typedArray.getColorStateList(id);
    }

    /**
     * Unlike the color getter, a nonzero id returns x15.g's result directly, even when it is null.
     * Only a missing attribute or id 0 falls back to TypedArray.getDrawable.
     */
    public Drawable getDrawableAttr(int id) {
        final TypedArray typedArray = ((TypedArray) this.attributes);
        if (typedArray.hasValue(id)) {
            final int resourceId = typedArray.getResourceId(id, 0);
            if (resourceId != 0) {
                return x15.g((Context) this.holder, resourceId);
            }
        }
        return typedArray.getDrawable(id);
    }

    /**
     * Returns null instead of falling back to the TypedArray. The lookup runs while holding the
     * monitor of the object returned by ki.a().
     */
    public android.graphics.drawable.Drawable getDrawableFromAttr(int id) {
        if (((TypedArray) this.attributes).hasValue(id)) {
            int resId = ((TypedArray) this.attributes).getResourceId(id, 0);
            if (resId != 0) {
                ki manager = ki.a();
                Context c = ((Context) this.holder);
                synchronized (manager) {
                    return manager.a.d(c, true, resId);
                }
            }
        }
        return null;
    }

    /**
     * target is lazily set to a TypedValue and reused on later calls, so here it must be null or a
     * TypedValue. Resource id 0 or a restricted Context returns null.
     */
    public Typeface getTypefaceAttr(int id, int tiling, kj fontCallback) {
        final int resourceId = ((TypedArray)this.attributes).getResourceId(id, 0);
        if (resourceId != 0) {
            if (((TypedValue) this.target) == null) {
                this.target = new TypedValue();
            }
            final Context mContext = ((Context)this.holder);
            if (!mContext.isRestricted()) {
                return rc4.a(mContext, resourceId, (TypedValue) this.target, tiling, fontCallback, true, false);
            }
        }
        return null;
    }

    /**
     * Cancels the animator in target, removes the handle in attributes, then cancels the overlay
     * layout's animation and detaches the layout from its parent. Each slot is nulled, so a second
     * call does nothing.
     */
    public void release() {
        ObjectAnimator icon = (ObjectAnimator) this.target;
        if (icon != null) {
            icon.cancel();
        }
        this.target = null;
        RemovableHandle handle = (RemovableHandle) this.attributes;
        if (handle != null) {
            handle.remove();
        }
        this.attributes = null;
        OverlayHolder overlay = (OverlayHolder) this.holder;
        if (overlay != null) {
            ConstraintLayout contributorResidence = (ConstraintLayout) overlay.layout;
            if (contributorResidence != null) {
                contributorResidence.animate().cancel();
                ViewParent parent = contributorResidence.getParent();
                // If the parent is not a ViewGroup, the layout stays attached.
                ViewGroup contributorResidenceParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (contributorResidenceParent != null) {
                    contributorResidenceParent.removeView(contributorResidence);
                }
            }
        }
        this.holder = null;
    }

    /**
     * The TypedArray must not be read after this call.
     */
    public void recycleAttributes() {
        ((TypedArray) this.attributes).recycle();
    }

    /**
     * Gives the bitmap and layer to the view, then redraws. On the main thread it invalidates
     * directly; otherwise it posts a DeferredRunnable, because View.invalidate may only run on the
     * UI thread.
     */
    public void showBitmap(Bitmap bitmap){
        RecipientEditTextView recipient = (RecipientEditTextView) this.target;
        BitmapLayer perspective = (BitmapLayer) this.attributes;
        String TAG = RecipientEditTextView.C0;
        recipient.o(perspective, bitmap);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            recipient.invalidate();
            return;
        }
        recipient.post(new DeferredRunnable(this, 6));
    }

    @Override
    public void onLoaded(){
        showBitmap(((RecipientEditTextView) this.target).C);
    }

    /**
     * Checks run in order, and the first to fail throws GeneralSecurityException. First, both
     * holder and attributes must be present. Next, holder.a must equal the length of the array
     * inside the key material. Last, target must be non-null exactly when holder.a() is true.
     * Example: with holder.a() true, target 7 and variant wx9.d, outputPrefix is j1a.a(7).
     */
    public sx9 buildAesGcmSivKey() throws GeneralSecurityException {
        if (((xx9) holder) == null || ((wu5) attributes) == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }

        if (((xx9) holder).a != ((xba) ((wu5) attributes).a).a.length) {
            throw new GeneralSecurityException("Key size mismatch");
        }

        if (((xx9) holder).a() && ((Integer) this.target) == null) {
            throw new GeneralSecurityException(
                    "Cannot create key without ID requirement with parameters with ID requirement");
        }

        if (!((xx9) holder).a() && ((Integer) this.target) != null) {
            throw new GeneralSecurityException(
                    "Cannot create key with ID requirement with parameters without ID requirement");
        }

        // wx9.e uses the constant j1a.a and needs no id. An unrecognized variant raises
        // IllegalStateException rather than GeneralSecurityException.
        final xba outputPrefix;
        if (((xx9) holder).b == wx9.e) {
            outputPrefix = j1a.a;
        } else if (((xx9)holder).b == wx9.d) {
            outputPrefix = j1a.a((Integer) this.target);
        } else
        if (((xx9)holder).b == wx9.c) {
            outputPrefix = j1a.b((Integer) this.target);
        } else {
            throw new IllegalStateException(
                    "Unknown AesGcmSivParameters.Variant: " + ((xx9) holder).b);
        }

        return new sx9(
                (xx9) holder,
                (wu5) attributes,
                outputPrefix,
                (Integer) this.target);
    }

    /**
     * Uses the same validation sequence as buildAesGcmSivKey, but the variant is read from field
     * c. Four variants are recognized, and ix9.h and ix9.g share the j1a.a(id) prefix.
     */
    public q2a buildHmacKey() throws GeneralSecurityException {
        if (((u2a) holder) == null || ((wu5) attributes) == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }

        if (((u2a) holder).a != ((xba) ((wu5) attributes).a).a.length) {
            throw new GeneralSecurityException("Key size mismatch");
        }

        if (((u2a) holder).a() && ((Integer) this.target) == null) {
            throw new GeneralSecurityException(
                    "Cannot create key without ID requirement with parameters with ID requirement");
        }

        if (!((u2a) holder).a() && ((Integer) this.target) != null) {
            throw new GeneralSecurityException(
                    "Cannot create key with ID requirement with parameters without ID requirement");
        }

        final xba outputPrefix;
        if (((u2a) this.holder).c == ix9.i) {
            outputPrefix = j1a.a;
        } else if (((u2a) this.holder).c == ix9.h || ((u2a) this.holder).c == ix9.g) {
            outputPrefix = j1a.a((Integer) this.target);
        } else if (((u2a) this.holder).c ==ix9.f) {
            outputPrefix = j1a.b((Integer) this.target);
        } else {
            throw new IllegalStateException("Unknown HmacParameters.Variant: " + ((u2a) this.holder).c);
        }

        return new q2a(
                (u2a) this.holder,
                (wu5) this.attributes,
                outputPrefix,
                (Integer) this.target);
    }
}
