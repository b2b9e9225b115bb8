package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.emailonline.officemail.amoemail.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import unnamed.Preconditions;

public final class BannerContainerWithPlaceholder extends FrameLayout {

    public ShimmerFrameLayout shimmer;

    public FrameLayout frAdsContainer;

    public BannerContainerWithPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(attrs, "attrs");
        LayoutInflater.from(context).inflate(R.layout.banner_container, this);
    }

    public final ShimmerFrameLayout getShimmer() {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmer;
        if (shimmerFrameLayout != null) {
            return shimmerFrameLayout;
        } else {
            Preconditions.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
    }

    public final void setShimmer(ShimmerFrameLayout shimmerFrameLayout) {
        Preconditions.checkNotNullParameter(shimmerFrameLayout, "<set-?>");
        this.shimmer = shimmerFrameLayout;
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

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        View findViewById = this.findViewById(R.id.shimmer_layout);
        Preconditions.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.setShimmer((ShimmerFrameLayout) findViewById);
        View findViewById2 = this.findViewById(R.id.fr_banner_ads_container);
        Preconditions.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.setFrAdsContainer((FrameLayout) findViewById2);
    }
}
