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

import unnamed.Preconditions;

public final class NativeAdsCustomContainer extends FrameLayout {

    public FrameLayout frAdsContainer;

    public ConstraintLayout layoutLoading;

    public ProgressBar progressBar;

    public int layoutId = -1;

    public NativeAdsCustomContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(attrs, "attrs");
        final TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdsContainer, 0, 0);
        Preconditions.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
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
            Preconditions.throwUninitializedPropertyAccessException("layoutLoading");
            throw null;
        }
    }

    public final void setLayoutLoading(ConstraintLayout constraintLayout) {
        Preconditions.checkNotNullParameter(constraintLayout, "<set-?>");
        this.layoutLoading = constraintLayout;
    }

    public final FrameLayout getFrAdsContainer() {
        FrameLayout frameLayout = this.frAdsContainer;
        if (frameLayout != null) {
            return frameLayout;
        } else {
            Preconditions.throwUninitializedPropertyAccessException("frAdsContainer");
            throw null;
        }
    }

    public final void setFrAdsContainer(FrameLayout frameLayout) {
        Preconditions.checkNotNullParameter(frameLayout, "<set-?>");
        this.frAdsContainer = frameLayout;
    }

    public final ProgressBar getProgressBar() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            return progressBar;
        } else {
            Preconditions.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
    }

    public final void setProgressBar(ProgressBar progressBar) {
        Preconditions.checkNotNullParameter(progressBar, "<set-?>");
        this.progressBar = progressBar;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        View findViewById = this.findViewById(R.id.layout_loading);
        Preconditions.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.setLayoutLoading((ConstraintLayout) findViewById);
        View findViewById2 = this.findViewById(R.id.progress_bar);
        Preconditions.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.setProgressBar((ProgressBar) findViewById2);
        View findViewById3 = this.findViewById(R.id.fr_ads_container);
        Preconditions.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.setFrAdsContainer((FrameLayout) findViewById3);
    }
}
