/*
 * Displays one cross-promotion entry as a native-style card. The constructor inflates the layout
 * and hides the action button. initCrossNative then fills texts and images from a CrossEntity and
 * wires the button, banner and logo to one shared click handler. setClickAction picks the
 * destination and reports a click event, while initCrossNative reports a display event. Both
 * events go through the optional tracking listener, which must be set before initCrossNative for
 * the display event to be sent; clicks read it at click time.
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

public class CrossNativeView extends FrameLayout {

    private ImageView ivPromotion;
    private ImageView ivLogo;
    private TextView tvHeadline;
    private TextView tvAdvertiser;
    private TextView tvActionCall;
    private ProgressBar prLoadingAds;
    private View rlDetailCustom;

    public CrossNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private CrossTrackingListenner mListenner;

    private void init(AttributeSet attrs, int defStyle) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.cross_native_view, this);
        ivPromotion = view.findViewById(R.id.ivPromotion);
        ivLogo = view.findViewById(R.id.ivLogo);
        prLoadingAds = view.findViewById(R.id.prLoadingAds);
        tvHeadline = view.findViewById(R.id.tvHeadline);
        tvAdvertiser = view.findViewById(R.id.tvAdvertiser);
        tvActionCall = view.findViewById(R.id.tvActionCall);
        rlDetailCustom = view.findViewById(R.id.rlDetailCustom);
        // The button stays hidden until initCrossNative accepts an entity, so a card with no data
        // or a null nativeUrl shows no action button.
        tvActionCall.setVisibility(INVISIBLE);
    }

    /**
     * The destination follows a fixed precedence. A link of three or more characters wins.
     * Otherwise an appId shorter than three characters sends the user to appUrl, and a longer one
     * opens its store listing. For example, a two-character link with a ten-character appId opens
     * the listing for that appId. A failure in the tracking call is printed and does not undo the
     * navigation.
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
                String nameClick = "CROSS_NATIVE_CLICK_" + crossEntity.id;
                mListenner.onClickView(nameClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void initCrossNative(CrossEntity crossEntity) {
        if (crossEntity == null || crossEntity.nativeUrl == null) {
            return;
        }

        // The button is shown before the images load, so it appears even if loading throws. The
        // catch only skips the remaining image load, and the texts and listeners below are still
        // set.
        tvActionCall.setVisibility(VISIBLE);
        try {
            prLoadingAds.setVisibility(GONE);
            CrossUtils.loadImageGlide(getContext(), crossEntity.nativeUrl, ivPromotion);
            CrossUtils.loadImageGlideRound(getContext(), crossEntity.iconUrl, ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvHeadline.setText(crossEntity.appName);
        tvAdvertiser.setText(crossEntity.pubName);
        // The label follows appId alone, using the same length test setClickAction applies when
        // link is shorter than three characters.
        if (crossEntity.appId.length() < 3) {
            tvActionCall.setText("Visit Site");
        } else {
            tvActionCall.setText("Install");
        }

        // All three views share one handler that captures this entity, so calling initCrossNative
        // again rebinds them to the new entity.
        tvActionCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickAction(crossEntity);
            }
        });
        ivPromotion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickAction(crossEntity);
            }
        });
        ivLogo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickAction(crossEntity);
            }
        });
        // The display event fires once per accepted initCrossNative call, and only if setListenner
        // ran earlier.
        if (mListenner != null) {
            try {
                String nameClick = "CROSS_NATIVE_DISPLAY_" + crossEntity.id;
                mListenner.onDisplayView(nameClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTagAd(boolean isAd) {

    }

    public void setListenner(CrossTrackingListenner mListenner) {
        this.mListenner = mListenner;
    }
}
