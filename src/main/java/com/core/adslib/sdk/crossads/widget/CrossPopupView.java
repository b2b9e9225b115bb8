/*
 * Shows one cross-promotion entry as a popup card with close controls. The constructor inflates
 * the layout and wires both the text close button and the close icon to the PopupListenner.
 * initCrossPopup fills the image, icon, names, rating and download texts from a CrossEntity and
 * routes the action button, banner and logo to setClickAction. Clicks open a link, a web page or a
 * store listing and report an event through the optional tracking listener. Unlike the native
 * card, this view sends no display event and does not hide the action button beforehand.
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

public class CrossPopupView extends FrameLayout {

    private ImageView ivPromotion;
    private ImageView ivLogo;
    private TextView tvHeadline;
    private TextView tvAdvertiser;
    private TextView tvActionCall;
    private TextView tvActionClose;
    private ProgressBar prLoadingAds;
    private View rlDetailCustom;
    private View mCloseAds;
    private TextView tvRating;
    private TextView tvDownload;

    public CrossPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private CrossTrackingListenner mListenner;
    /**
     * Called from either close control. The popup does not remove or hide itself, so the receiver
     * has to dismiss it.
     */
    public interface PopupListenner {
        void onClose();
    }
    private PopupListenner listenner;

    private void init(AttributeSet attrs, int defStyle) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.cross_popup_view, this);
        ivPromotion = view.findViewById(R.id.ivPromotion);
        ivLogo = view.findViewById(R.id.ivLogo);
        prLoadingAds = view.findViewById(R.id.prLoadingAds);
        tvHeadline = view.findViewById(R.id.tvHeadline);
        tvAdvertiser = view.findViewById(R.id.tvAdvertiser);
        tvActionCall = view.findViewById(R.id.tvActionCall);
        tvActionClose = view.findViewById(R.id.tvActionClose);
        rlDetailCustom = view.findViewById(R.id.rlDetailCustom);
        mCloseAds = view.findViewById(R.id.icCloseCross);
        tvRating = view.findViewById(R.id.tvCrossPopupRating);
        tvDownload = view.findViewById(R.id.tvCrossPopupDownload);
        // Both close handlers read listenner at click time, so setPopupListenner may be called
        // before or after initCrossPopup. With no listener set, a close tap does nothing.
        tvActionClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenner != null){
                    listenner.onClose();
                }
            }
        });

        mCloseAds.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenner != null){
                    listenner.onClose();
                }
            }
        });
    }

    /**
     * Uses the same precedence as the native card: a link of three or more characters first, then
     * appUrl when appId is shorter than three characters, otherwise the store listing for appId.
     * For example, a one-character link with a ten-character appId opens that listing. The event
     * name is the CROSS_POPUP_CLICK_ prefix followed by the entity id.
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
                String nameClick = "CROSS_POPUP_CLICK_" + crossEntity.id;
                mListenner.onClickView(nameClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initCrossPopup(CrossEntity crossEntity) {
        // Both the banner and icon URLs are required. If either is null, nothing is filled and the
        // loading indicator stays visible, but the close controls still work.
        if (crossEntity != null && crossEntity.popupUrl != null && crossEntity.iconUrl != null) {
            try {
                // The indicator is hidden before loading, so a throw from an image load still
                // removes it, and the texts and listeners below are set regardless.
                prLoadingAds.setVisibility(GONE);
                CrossUtils.loadImageGlide(getContext(), crossEntity.popupUrl, ivPromotion);
                CrossUtils.loadImageGlideRound(getContext(), crossEntity.iconUrl, ivLogo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvHeadline.setText(crossEntity.appName);
            tvAdvertiser.setText(crossEntity.pubName);
            tvRating.setText(crossEntity.ratingCount);
            tvDownload.setText(crossEntity.downloadCount);
            // The label depends on appId only, matching the store-or-web test that setClickAction
            // makes when link is short.
            if (crossEntity.appId.length() < 3) {
                tvActionCall.setText("Visit Site");
            } else {
                tvActionCall.setText("Install");
            }

            // Each call rebinds these three views to the newest entity.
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
        }


    }

    public void setListenner(CrossTrackingListenner mListenner) {
        this.mListenner = mListenner;
    }

    public void setPopupListenner(PopupListenner listenner) {
        this.listenner = listenner;
    }
}
