/*
 * Binds a list of CrossEntity promotions into list rows. onCreateViewHolder inflates
 * cross_more_view_child and caches its child views in a CrossIconHolder. onBindViewHolder fills
 * the large image, rounded icon, name, description and button label, and points each clickable
 * view at setClickAction. setClickAction opens the entity's link, its appUrl or its app page, then
 * reports a CROSS_MORE_CLICK_ key to the optional CrossTrackingListenner. The listener is read
 * when a tap happens, so one set after binding still gets later clicks.
 */
package com.core.adslib.sdk.crossads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.emailonline.officemail.amoemail.R;

import java.util.List;

public class CrossMoreAdapter extends RecyclerView.Adapter<CrossMoreAdapter.CrossIconHolder> {


    /**
     * Held by reference. getItemCount treats null as zero rows.
     */
    private List<CrossEntity> mores;
    private int selected = 0;
    protected Context context;
    private CrossTrackingListenner mListenner;

    public CrossMoreAdapter(Context context, List<CrossEntity> mores) {
        this.mores = mores;
        this.context = context;
    }

    /**
     * The row's child views are filled in by onCreateViewHolder right after construction, not by
     * this constructor.
     */
    class CrossIconHolder extends RecyclerView.ViewHolder {

        private TextView tvHeadline, tvAdvertiser, tvActionCall;
        private ImageView ivPromotion, ivLogo;
        private ProgressBar prLoadingAds;
        private View rlDetailCustom;

        public CrossIconHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return (mores == null) ? 0 : mores.size();
    }

    public void setListenner(CrossTrackingListenner mListenner) {
        this.mListenner = mListenner;
    }

    @Override
    public void onBindViewHolder(final CrossIconHolder holder, int i) {

        // RecyclerView only passes positions below getItemCount, so mores is non-null whenever
        // this runs.
        final CrossEntity crossEntity = mores.get(i);
        // An exception thrown while starting the image loads is caught, so the text and click
        // listeners below are still bound.
        try {
            holder.prLoadingAds.setVisibility(View.GONE);
            // The large image comes from storeUrl here, while CrossExitView fills the same slot
            // from nativeUrl.
            CrossUtils.loadImageGlide(context, crossEntity.storeUrl, holder.ivPromotion);
            CrossUtils.loadImageGlideRound(context, crossEntity.iconUrl, holder.ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.tvHeadline.setText(crossEntity.appName);
        holder.tvAdvertiser.setText(crossEntity.shortDesc);
        // An appId under 3 characters, such as "" or "ab", gives the "Visit Site" label. An id
        // like "com.a.b" gives "Install". setClickAction uses the same threshold.
        if (crossEntity.appId.length() < 3) {
            holder.tvActionCall.setText("Visit Site");
        } else {
            holder.tvActionCall.setText("Install");
        }

        // All three views capture this row's entity. Rebinding a recycled holder replaces the
        // listeners, so a tap acts on the entity currently shown.
        holder.tvActionCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(crossEntity);
            }
        });
        holder.ivPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(crossEntity);
            }
        });
        holder.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(crossEntity);
            }
        });
    }

    /**
     * Target order: a link of 3 or more characters wins. Otherwise an appId under 3 characters
     * opens appUrl, and any other appId opens its app page. For example, link "" with appId
     * "com.a.b" opens the app page. Tracking runs after navigation, and its exceptions are only
     * printed.
     */
    private void setClickAction(CrossEntity crossEntity) {
        if (crossEntity == null) return;
        if (crossEntity.link.length() >= 3) {
            PlayStoreUtil.openUrl(context, crossEntity.link);
        } else {
            if (crossEntity.appId.length() < 3) {
                PlayStoreUtil.openUrl(context, crossEntity.appUrl);
            } else {
                PlayStoreUtil.openPlayApp(context, crossEntity.appId);
            }
        }
        if (mListenner != null) {
            try {
                // One key per entity, e.g. id 7 gives "CROSS_MORE_CLICK_7".
                String key = "CROSS_MORE_CLICK_" + crossEntity.id;
                mListenner.onClickView(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public CrossIconHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.cross_more_view_child, viewGroup, false);
        CrossIconHolder crossIconHolder = new CrossIconHolder(view);
        crossIconHolder.ivPromotion = (ImageView) view.findViewById(R.id.ivPromotion);
        crossIconHolder.ivLogo = (ImageView) view.findViewById(R.id.ivLogo);
        crossIconHolder.prLoadingAds = (ProgressBar) view.findViewById(R.id.prLoadingAds);
        crossIconHolder.tvHeadline = (TextView) view.findViewById(R.id.tvHeadline);
        crossIconHolder.tvAdvertiser = (TextView) view.findViewById(R.id.tvAdvertiser);
        crossIconHolder.tvActionCall = (TextView) view.findViewById(R.id.tvActionCall);
        crossIconHolder.rlDetailCustom = view.findViewById(R.id.rlDetailCustom);

        return crossIconHolder;
    }


}
