/*
 * Binds a list of CrossEntity items into icon cells showing a rounded icon and app name. Tapping
 * an icon opens the entity's destination through PlayStoreUtil and then reports a click to the
 * tracking listener, if one is set.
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

public class CrossIconAdapter extends RecyclerView.Adapter<CrossIconAdapter.CrossIconHolder> {
    /**
     * Held by reference; a null list gives a count of zero.
     */
    private List<CrossEntity> icons;
    protected Context context;
    private int selected = 0;

    private CrossTrackingListenner mListenner;

    public CrossIconAdapter(Context context, List<CrossEntity> pItems) {
        this.icons = pItems;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return icons == null ? 0 : icons.size();
    }

    public void setListenner(CrossTrackingListenner listennerIn){
        this.mListenner = listennerIn;
    }

    /**
     * Picks the destination in order: a link of 3 or more characters is opened as a URL; otherwise
     * an appId shorter than 3 characters falls back to appUrl; otherwise the appId is opened with
     * openPlayApp. For example, an empty link with appId ab opens appUrl.
     */
    private void setClickAction(CrossEntity entity){
        if (entity == null) return;
        if (entity.link.length() >= 3){
            PlayStoreUtil.openUrl(context, entity.link);
        }else if (entity.appId.length() < 3){
            PlayStoreUtil.openUrl(context, entity.appUrl);
        }else {
            PlayStoreUtil.openPlayApp(context, entity.appId);
        }


        // The click is reported after the destination is opened, tagged as CROSS_ICON_CLICK_ plus
        // the id.
        if (mListenner != null){
            try {
                String tracking = "CROSS_ICON_CLICK_"+entity.id;
                mListenner.onClickView(tracking);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public CrossIconAdapter.CrossIconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.cross_icon_view_child, parent, false);
        CrossIconHolder crossIconHolder = new CrossIconHolder(v);

        crossIconHolder.iconUrl = (ImageView) v.findViewById(R.id.ivPromotion);
        crossIconHolder.appName = (TextView) v.findViewById(R.id.tvCrossIconTitle);
        crossIconHolder.progressBar = (ProgressBar) v.findViewById(R.id.prLoadingAds);
        crossIconHolder.viewRoot = v.findViewById(R.id.rlDetailCustom);

        return crossIconHolder;
    }

    @Override
    public void onBindViewHolder(final CrossIconAdapter.CrossIconHolder holder, int position) {
        final CrossEntity crossIcon = icons.get(position);

        holder.progressBar.setVisibility(View.GONE);

        holder.appName.setText(crossIcon.appName);
        CrossUtils.loadImageGlideRound(context, crossIcon.iconUrlFull, holder.iconUrl);

        // Only the image is clickable; the listener is replaced on each bind so a recycled holder
        // opens the entity now at its position.
        holder.iconUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(crossIcon);
            }
        });
    }

    /**
     * Its fields are filled in onCreateViewHolder, not in this constructor.
     */
    class CrossIconHolder extends RecyclerView.ViewHolder {
        ImageView iconUrl;
        TextView appName;
        ProgressBar progressBar;
        View viewRoot;

        public CrossIconHolder(View itemView) {
            super(itemView);
        }
    }
}
