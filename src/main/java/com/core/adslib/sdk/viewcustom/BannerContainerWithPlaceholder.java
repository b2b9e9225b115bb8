package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.emailonline.officemail.amoemail.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class BannerContainerWithPlaceholder extends FrameLayout {

    public ShimmerFrameLayout shimmer;

    public FrameLayout frAdsContainer;

    public BannerContainerWithPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        LayoutInflater.from(context).inflate(R.layout.banner_container, this);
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
        View findViewById2 = this.findViewById(R.id.fr_banner_ads_container);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.setFrAdsContainer((FrameLayout) findViewById2);
    }
}
