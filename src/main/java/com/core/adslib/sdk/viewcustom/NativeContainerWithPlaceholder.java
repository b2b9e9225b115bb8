package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.emailonline.officemail.amoemail.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class NativeContainerWithPlaceholder extends FrameLayout {

    public ShimmerFrameLayout shimmer;

    public FrameLayout frAdsContainer;

    public int layoutId = -1;

    public NativeContainerWithPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        final TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdsContainer, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        try {
            layoutId = typedArray.getResourceId(
                    0, R.layout.native_container_with_place_holder);
            typedArray.recycle();
        } catch (Exception e) {
            typedArray.recycle();
        }
        LayoutInflater.from(context).inflate(this.layoutId, this);

    }

    public final ShimmerFrameLayout getShimmer() {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmer;
        if (shimmerFrameLayout != null) {
            return shimmerFrameLayout;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
    }

    public final void setShimmer(ShimmerFrameLayout shimmerFrameLayout) {
        Intrinsics.checkNotNullParameter(shimmerFrameLayout, "<set-?>");
        this.shimmer = shimmerFrameLayout;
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

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        View findViewById = this.findViewById(R.id.shimmer_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.setShimmer((ShimmerFrameLayout) findViewById);
        View findViewById2 = this.findViewById(R.id.fr_ads_container);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.setFrAdsContainer((FrameLayout) findViewById2);
    }
}
