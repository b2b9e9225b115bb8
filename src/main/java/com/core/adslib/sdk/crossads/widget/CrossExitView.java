/*
 * A custom FrameLayout that shows one CrossEntity as a larger card with promotion image, rounded
 * icon, name, publisher, description and action button. The constructor inflates cross_exit_view
 * and hides the button. initCrossExit requires both nativeUrl and iconUrl, then binds the data and
 * wires the button, promotion image and icon to setClickAction. Unlike CrossBannerView it sends no
 * display event, only a CROSS_EXIT_CLICK_ key on taps, to the listener given through setListenner.
 */
package com.core.adslib.sdk.crossads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.emailonline.officemail.amoemail.R;

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossTrackingListenner;
import com.core.adslib.sdk.crossads.CrossUtils;
import com.core.adslib.sdk.crossads.PlayStoreUtil;

public class CrossExitView extends FrameLayout {
    private ImageView ivPromotion, ivLogo;
    private ProgressBar prLoadingAds;
    private TextView tvHeadline, tvAdvertiser, tvActionCall, tvDesc;
    private View rlDetailCustom;
    private CrossTrackingListenner mListenner;

    public CrossExitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {

        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.cross_exit_view, this);
        ivPromotion = (ImageView) view.findViewById(R.id.ivPromotion);
        ivLogo = (ImageView) view.findViewById(R.id.ivLogo);
        prLoadingAds = (ProgressBar) view.findViewById(R.id.prLoadingAds);
        tvHeadline = (TextView) view.findViewById(R.id.tvHeadline);
        tvAdvertiser = (TextView) view.findViewById(R.id.tvAdvertiser);
        tvDesc = (TextView) view.findViewById(R.id.tvDesc);
        tvActionCall = (TextView) view.findViewById(R.id.tvActionCall);
        rlDetailCustom = view.findViewById(R.id.rlDetailCustom);

        // The button stays invisible, while keeping its space, whenever initCrossExit returns
        // early.
        tvActionCall.setVisibility(View.INVISIBLE);

    }

    public void setListenner(CrossTrackingListenner mListenner) {
        this.mListenner = mListenner;
    }

    public void initCrossExit(final CrossEntity crossEntity) {
        // Both image URLs are required. If either is missing, the card stays unfilled and
        // unclickable.
        if (crossEntity == null || crossEntity.nativeUrl == null || crossEntity.iconUrl == null)
            return;
        tvActionCall.setVisibility(VISIBLE);
        prLoadingAds.setVisibility(INVISIBLE);
        try {
            // Once the null checks pass, the progress bar ends up GONE and frees its space in the
            // layout.
            prLoadingAds.setVisibility(View.GONE);
            // nativeUrl fills the large image with cross-fade and disk caching, and iconUrl gets
            // rounded corners.
            CrossUtils.loadImageGlide(getContext(), crossEntity.nativeUrl, ivPromotion);
            CrossUtils.loadImageGlideRound(getContext(), crossEntity.iconUrl, ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvHeadline.setText(crossEntity.appName);
        tvAdvertiser.setText(crossEntity.pubName);
        // shortDesc appears only in this card and in CrossMoreAdapter rows, not in the banner.
        tvDesc.setText(crossEntity.shortDesc);
        // appId "" gives "Visit Site", and "com.a.b" gives "Install", matching the threshold in
        // setClickAction.
        if (crossEntity.appId.length() < 3) {
            tvActionCall.setText("Visit Site");
        } else {
            tvActionCall.setText("Install");
        }

        tvActionCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(crossEntity);
            }
        });
        ivPromotion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(crossEntity);
            }
        });
        ivLogo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(crossEntity);
            }
        });
    }

    /**
     * For example, link "" with appId "ab" opens appUrl, while link "" with appId "com.a.b" opens
     * the app page. The key CROSS_EXIT_CLICK_ plus the id is then reported if a listener is set.
     */
    private void setClickAction(CrossEntity crossEntity) {
        if (crossEntity == null) return;
        if (crossEntity.link.length() >= 3) {
            PlayStoreUtil.openUrl(getContext(), crossEntity.link);
        } else {
            if (crossEntity.appId.length() < 3) {
                PlayStoreUtil.openUrl(getContext(), crossEntity.appUrl);
            } else {
                PlayStoreUtil.openPlayApp(getContext(), crossEntity.appId);
            }
        }
        if (mListenner != null) {
            try {
                String key = "CROSS_EXIT_CLICK_" + crossEntity.id;
                mListenner.onClickView(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
