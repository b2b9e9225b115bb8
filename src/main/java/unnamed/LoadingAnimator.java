/*
 * Runs a looping loading-screen animation over child views found under a root view: two waves grow
 * and fade, three chips bob up and down, and a progress indicator sweeps across its track. The
 * constructor looks up every view once and records the rings' starting alphas. startAnimations
 * builds and starts the animators only when running is true and the animators list is empty, so a
 * second call does nothing while that list still holds animators. Every animator it creates
 * repeats without end, and each one is paused right after starting when paused is true.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingAnimator {
    public final View rootView;
    /**
     * Display density, used to turn dp constants (the chip offset and the fallback widths) into
     * pixels.
     */
    public final float density;
    public final View glowView;
    public final View logoView;
    public final List<View> ringViews;
    /**
     * Alpha of each ring at construction time, one entry per ring, in ringViews order.
     */
    public final ArrayList<Float> ringAlphas;
    public final List<View> waveViews;
    public final View appNameView;
    public final View taglineView;
    public final List<View> chipViews;
    public final View loadingContainer;
    public final View progressTrack;
    public final View progressIndicator;
    /**
     * Animators built by startAnimations; a non-empty list is what marks them as already built.
     */
    public final ArrayList<Animator> animators;
    public final CallbackLambda updateListener;
    /**
     * startAnimations does nothing unless this is true.
     */
    public boolean running;
    /**
     * When true, each animator is paused immediately after it starts.
     */
    public boolean paused;
    public AnimatorSet animatorSet;

    public LoadingAnimator(View view) {
        this.rootView = view;
        this.density = view.getResources().getDisplayMetrics().density;
        View findViewById = view.findViewById(R.id.vGlow);
        // Each lookup is null-checked, so a layout that lacks any of these ids fails here, at
        // construction, rather than later during animation.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.glowView = findViewById;
        View findViewById2 = view.findViewById(R.id.ivLogo);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.logoView = findViewById2;
        View findViewById3 = view.findViewById(R.id.vRingInner);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        View findViewById4 = view.findViewById(R.id.vRingOuter);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.ringViews = ArraysKt.asList(new View[]{findViewById3, findViewById4});
        List<View> list = this.ringViews;
        // The list holds two rings, so the capacity is 2; the fallback of 10 applies only to
        // iterables that are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<View> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(Float.valueOf(((View) it.next()).getAlpha()));
        }
        this.ringAlphas = arrayList;
        View findViewById5 = this.rootView.findViewById(R.id.vWave1);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        View findViewById6 = this.rootView.findViewById(R.id.vWave2);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.waveViews = ArraysKt.asList(new View[]{findViewById5, findViewById6});
        View findViewById7 = this.rootView.findViewById(R.id.tvAppName);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.appNameView = findViewById7;
        View findViewById8 = this.rootView.findViewById(R.id.tvTagline);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.taglineView = findViewById8;
        View findViewById9 = this.rootView.findViewById(R.id.flChipMail);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        View findViewById10 = this.rootView.findViewById(R.id.flChipCalendar);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        View findViewById11 = this.rootView.findViewById(R.id.flChipSend);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.chipViews = ArraysKt.asList(new View[]{findViewById9, findViewById10, findViewById11});
        View findViewById12 = this.rootView.findViewById(R.id.llLoading);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.loadingContainer = findViewById12;
        View findViewById13 = this.rootView.findViewById(R.id.flProgressTrack);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        this.progressTrack = findViewById13;
        View findViewById14 = this.rootView.findViewById(R.id.vProgressIndicator);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(...)");
        this.progressIndicator = findViewById14;
        this.animators = new ArrayList<>();
        this.updateListener = new CallbackLambda(this, 4);
    }

    /**
     * Builds, but does not start, an animator that brings a view from its current scale and alpha
     * back to scale 1 and the given alpha. Duration, delay and interpolator stay at their
     * defaults.
     */
    public static ObjectAnimator createResetAnimator(View view, float alpha) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f), PropertyValuesHolder.ofFloat(View.ALPHA, alpha));
        Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(...)");
        return animator;
    }

    public final void startAnimations() {
        float f;
        if (this.running) {
            if (this.animators.isEmpty()) {
                int i = 0;
                for (Object obj : this.waveViews) {
                    int i2 = i + 1;
                    // Index overflow guard; these lists hold only two or three views, so it never
                    // fires.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Each wave grows from 0.65 to 1.5 scale while fading from 0.45 alpha to 0
                    // over 2400 ms. The second wave starts 1200 ms later, half a cycle, so the two
                    // pulses alternate evenly. A repeat count of -1 loops forever.
                    ObjectAnimator createAnimator = ObjectAnimator.ofPropertyValuesHolder((View) obj, PropertyValuesHolder.ofFloat(View.SCALE_X, 0.65f, 1.5f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.65f, 1.5f), PropertyValuesHolder.ofFloat(View.ALPHA, 0.45f, 0.0f));
                    createAnimator.setDuration(2400L);
                    createAnimator.setStartDelay(i * 1200L);
                    createAnimator.setInterpolator(new DecelerateInterpolator());
                    createAnimator.setRepeatCount(-1);
                    this.animators.add(createAnimator);
                    i = i2;
                }
                int i3 = 0;
                for (Object obj2 : this.chipViews) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    View view = (View) obj2;
                    Property property = View.TRANSLATION_Y;
                    float[] fArr = new float[2];
                    fArr[0] = 0.0f;
                    // Even-indexed chips rise and odd ones sink by 4 dp. At density 2.0, chips 0
                    // and 2 move to -8 px and chip 1 to +8 px.
                    fArr[1] = (i3 % 2 == 0 ? -4.0f : 4.0f) * this.density;
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, property, fArr);
                    // Durations are 1300, 1450 and 1600 ms and delays are 0, 220 and 440 ms, so
                    // the chips drift out of step. Repeat mode 2 reverses each pass, so every chip
                    // returns to rest.
                    ofFloat.setDuration((i3 * 150) + 1300L);
                    ofFloat.setStartDelay(i3 * 220L);
                    ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                    ofFloat.setRepeatCount(-1);
                    ofFloat.setRepeatMode(2);
                    this.animators.add(ofFloat);
                    i3 = i4;
                }
                // In right-to-left layouts the indicator is mirrored and sweeps the other way.
                boolean z = this.rootView.getLayoutDirection() == 1;
                // A scaleX of -1 flips the indicator horizontally for right-to-left layouts.
                float f2 = z ? -1.0f : 1.0f;
                View view2 = this.progressIndicator;
                view2.setScaleX(f2);
                Float width = Float.valueOf(this.progressTrack.getWidth());
                // Width is 0 before layout; in that case the track falls back to 160 dp and the
                // indicator to 64 dp.
                if (!(width > 0.0f)) {
                    width = null;
                }
                float floatValue = width != null ? width.floatValue() : this.density * 160.0f;
                Float width2 = Float.valueOf(view2.getWidth());
                if (!(width2 > 0.0f)) {
                    width2 = null;
                }
                float floatValue2 = width2 != null ? width2.floatValue() : this.density * 64.0f;
                float[] fArr2 = new float[2];
                if (z) {
                    f = -1.0f;
                } else {
                    f = 1.0f;
                }
                // The sweep starts with the indicator just past the leading edge and ends at the
                // track's far edge. With a 300 px track and an 80 px indicator, left-to-right runs
                // from -80 to 300 and right-to-left from 80 to -300.
                fArr2[0] = -floatValue2 * f;
                fArr2[1] = floatValue * f;
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view2, View.TRANSLATION_X, fArr2);
                // Linear 1200 ms sweeps that restart from the start value each cycle, since no
                // repeat mode is set.
                ofFloat2.setDuration(1200L);
                ofFloat2.setInterpolator(new LinearInterpolator());
                ofFloat2.setRepeatCount(-1);
                this.animators.add(ofFloat2);
                // Starting before pausing leaves a paused animator ready to resume from its first
                // frame.
                for (Animator animator : this.animators) {
                    animator.start();
                    if (this.paused) {
                        animator.pause();
                    }
                }
            }
        }
    }
}
