package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.emailonline.officemail.amoemail.R;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdsCustomContainer extends FrameLayout {

    public FrameLayout frAdsContainer;

    public ConstraintLayout layoutLoading;

    public ProgressBar progressBar;

    public int layoutId = -1;

    public NativeAdsCustomContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        final TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdsContainer, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        try {
            this.layoutId = typedArray.getResourceId(
                    0, R.layout.native_template_custom_container);
        } catch (Exception e) {
        } finally {
            typedArray.recycle();
        }
        LayoutInflater.from(context).inflate(this.layoutId, this);
    }

    public final ConstraintLayout getLayoutLoading() {
        ConstraintLayout constraintLayout = this.layoutLoading;
        if (constraintLayout != null) {
            return constraintLayout;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("layoutLoading");
            throw null;
        }
    }

    public final void setLayoutLoading(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.layoutLoading = constraintLayout;
    }

    public final FrameLayout getFrAdsContainer() {
        FrameLayout frameLayout = this.frAdsContainer;
        if (frameLayout != null) {
            return frameLayout;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("frAdsContainer");
            throw null;
        }
    }

    public final void setFrAdsContainer(FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(frameLayout, "<set-?>");
        this.frAdsContainer = frameLayout;
    }

    public final ProgressBar getProgressBar() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            return progressBar;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
    }

    public final void setProgressBar(ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(progressBar, "<set-?>");
        this.progressBar = progressBar;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        View findViewById = this.findViewById(R.id.layout_loading);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.setLayoutLoading((ConstraintLayout) findViewById);
        View findViewById2 = this.findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.setProgressBar((ProgressBar) findViewById2);
        View findViewById3 = this.findViewById(R.id.fr_ads_container);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.setFrAdsContainer((FrameLayout) findViewById3);
    }
}
