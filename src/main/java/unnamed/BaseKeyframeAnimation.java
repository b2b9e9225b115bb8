/*
 * Holds a keyframe list and a current progress, and turns that progress into a value that
 * subclasses compute for each keyframe. setProgress clamps its input to the start and end bounds
 * reported by the keyframe list and stores it. It notifies listeners only when the list's addFloat
 * reports true. getValue then returns the cached value or computes a new one, using either one
 * interpolated progress or separate x and y interpolations. The start and end bounds are read
 * lazily from the list and kept once read.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation {
    public boolean isDiscrete;
    public MixedHolder valueCallback;
    public final FloatList keyframes;
    public final ArrayList listeners;
    public float progress;
    public Object cachedValue;
    public float startProgress;
    public float endProgress;

    public BaseKeyframeAnimation(List list) {
        this.isDiscrete = false;
        this.progress = 0.0f;
        this.cachedValue = null;
        this.startProgress = -1.0f;
        this.endProgress = -1.0f;
        this.listeners = new ArrayList(1);
        // The keyframe list implementation is chosen by count: an empty variant for no keyframes,
        // a single variant for one, and a multi variant for more.
        this.keyframes = list.isEmpty() ? new EmptyFloatList(9) : list.size() == 1 ? new SingleFloatList(list) : new MultiFloatList(list);
    }

    public final void addListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    public float getEndProgress() {
        // -1 marks "not read yet", so the last float is fetched once and then reused even if the
        // list's contents later change.
        if (this.endProgress == -1.0f) {
            this.endProgress = this.keyframes.getLastFloat();
        }
        return this.endProgress;
    }

    public final float getInterpolatedProgress() {
        Keyframe keyframe = this.keyframes.iterator();
        // A missing keyframe, a static one, or one without an interpolator yields 0.
        if (keyframe != null && !keyframe.isStatic()) {
            TimeInterpolator interpolator = keyframe.interpolator;
            if (interpolator != null) {
                return interpolator.getInterpolation(getLinearProgress());
            }
        }
        return 0.0f;
    }

    public final float getLinearProgress() {
        if (!this.isDiscrete) {
            Keyframe keyframe = this.keyframes.iterator();
            if (keyframe.isStatic()) {
                return 0.0f;
            }
            // Maps progress into the current keyframe's own span. For example, progress 0.5 in a
            // keyframe spanning 0.25 to 0.75 gives (0.5 − 0.25) / (0.75 − 0.25) = 0.5.
            return (this.progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
        }
        return 0.0f;
    }

    public Object getValue() {
        Object obj;
        float linearProgress = getLinearProgress();
        MixedHolder callback = this.valueCallback;
        FloatList floatList = this.keyframes;
        // The cached value is reused only when all three hold: no value callback is set, the
        // keyframe list reports this linear progress as contained, and no override is in effect.
        if (callback == null && floatList.containsFloat(linearProgress) && !isValueOverridden()) {
            return this.cachedValue;
        }
        Keyframe keyframe = floatList.iterator();
        TimeInterpolator xInterpolator = keyframe.xInterpolator;
        TimeInterpolator yInterpolator = keyframe.yInterpolator;
        // The split path needs both the x and y interpolators; if either is missing, the value
        // comes from the single interpolated progress.
        if (xInterpolator == null || yInterpolator == null) {
            obj = getValueForKeyframe(keyframe, getInterpolatedProgress());
        } else {
            obj = getSplitValue(keyframe, linearProgress, xInterpolator.getInterpolation(linearProgress), yInterpolator.getInterpolation(linearProgress));
        }
        this.cachedValue = obj;
        return obj;
    }

    public abstract Object getValueForKeyframe(Keyframe keyframe, float f);

    public Object getSplitValue(Keyframe keyframe, float f, float f2, float f3) {
        // Subclasses that support separate x and y interpolation override this. A subclass that
        // does not override it fails in getValue whenever a keyframe carries both interpolators.
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void notifyListeners() {
        int i = 0;
        // The listener count is re-read on each pass, so listeners added during notification are
        // also called in the same round.
        while (true) {
            ArrayList arrayList = this.listeners;
            if (i < arrayList.size()) {
                ((AnimationListener) arrayList.get(i)).onValueChanged();
                i++;
            } else {
                return;
            }
        }
    }

    public void setProgress(float f) {
        FloatList floatList = this.keyframes;
        if (!floatList.isEmpty()) {
            float f2;
            if (this.startProgress == -1.0f) {
                this.startProgress = floatList.getFirstFloat();
            }
            // Clamps the input into [start, end]. With start 0.2 and end 0.8, an input of 0.1
            // becomes 0.2 and an input of 0.9 becomes 0.8.
            if (f < this.startProgress) {
                if (this.startProgress == -1.0f) {
                    this.startProgress = floatList.getFirstFloat();
                }
                f2 = this.startProgress;
            } else {
                f2 = f > getEndProgress() ? getEndProgress() : f;
            }
            // An unchanged progress skips both the update and any notification.
            if (f2 != this.progress) {
                this.progress = f2;
                if (floatList.addFloat(f2)) {
                    notifyListeners();
                }
            }
        }
    }

    public final void setValueCallback(MixedHolder callback) {
        this.valueCallback = callback;
    }

    public boolean isValueOverridden() {
        return false;
    }
}
