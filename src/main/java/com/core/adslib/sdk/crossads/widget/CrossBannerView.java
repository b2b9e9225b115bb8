/*
 * A custom FrameLayout that shows one CrossEntity as a compact banner. The constructor inflates
 * cross_banner_view into itself and hides the action button. initCrossBanner fills the icon, name,
 * publisher and button label, then reports a CROSS_BANNER_DISPLAY_ key. Taps on the button or icon
 * go through setClickAction. setListenner must be called before initCrossBanner for the display
 * event to be sent.
 */
package com.core.adslib.sdk.crossads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.emailonline.officemail.amoemail.R;

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossTrackingListenner;
import com.core.adslib.sdk.crossads.CrossUtils;
import com.core.adslib.sdk.crossads.PlayStoreUtil;

public class CrossBannerView extends FrameLayout {
    private ImageView ivLogo;
    private TextView tvHeadline, tvAdvertiser, tvActionCall;
    private View rlDetailCustom;
    private CrossTrackingListenner mListenner;

    /**
     * Only the attribute constructor is defined, so the view can be inflated from XML but not
     * created with just a context.
     */
    public CrossBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {

        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the layout's views directly under this FrameLayout.
        View view = mInflater.inflate(R.layout.cross_banner_view, this);
        ivLogo = (ImageView) view.findViewById(R.id.ivLogo);
        tvHeadline = (TextView) view.findViewById(R.id.tvHeadline);
        tvAdvertiser = (TextView) view.findViewById(R.id.tvAdvertiser);
        tvActionCall = (TextView) view.findViewById(R.id.tvActionCall);
        rlDetailCustom = view.findViewById(R.id.rlDetailCustom);

        // INVISIBLE keeps the button's space in the layout until initCrossBanner shows it.
        tvActionCall.setVisibility(View.INVISIBLE);

    }

    public void setListenner(CrossTrackingListenner mListenner) {
        this.mListenner = mListenner;
    }

    public void showTagAd(boolean isShow) {

    }

    public void initCrossBanner(final CrossEntity crossEntity) {
        // A null entity or null iconUrl leaves the banner in its initial state, with the button
        // hidden and no click listeners.
        if (crossEntity == null || crossEntity.iconUrl == null) return;
        tvActionCall.setVisibility(VISIBLE);
        try {
            CrossUtils.loadImageGlideRound(getContext(), crossEntity.iconUrl, ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvHeadline.setText(crossEntity.appName);
        tvAdvertiser.setText(crossEntity.pubName);
        // Same 3-character threshold as setClickAction: appId "" labels the button "Visit Site",
        // while "com.a.b" labels it "Install".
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
        ivLogo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(crossEntity);
            }
        });

        // Display is reported on every call, so binding the same entity twice sends the key twice.
        if (mListenner != null) {
            try {
                String key = "CROSS_BANNER_DISPLAY_" + crossEntity.id;
                mListenner.onDisplayView(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same target order as the other cross views: a link of 3 or more characters first, then
     * appUrl for a short appId, else the app page. The click key is CROSS_BANNER_CLICK_ plus the
     * entity id.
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
                String key = "CROSS_BANNER_CLICK_" + crossEntity.id;
                mListenner.onClickView(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
