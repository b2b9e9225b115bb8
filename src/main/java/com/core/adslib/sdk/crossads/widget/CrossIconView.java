/*
 * A custom FrameLayout that holds a title and a horizontal RecyclerView of CrossEntity icons.
 * initCrossIcon builds a new CrossIconAdapter for each non-empty list and hands it the tracking
 * listener if one was set. It then attaches the adapter and reports one CROSS_ICON_DISPLAY_ key
 * for the whole row.
 */
package com.core.adslib.sdk.crossads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.emailonline.officemail.amoemail.R;

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossIconAdapter;
import com.core.adslib.sdk.crossads.CrossTrackingListenner;

import java.util.ArrayList;

public class CrossIconView extends FrameLayout {

    private RecyclerView rvCrossIcon;
    private TextView tvCrossIconTitle;
    private CrossIconAdapter mIconAdapter;
    private CrossTrackingListenner mListenner;

    public CrossIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {

        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.cross_icon_view, this);
        tvCrossIconTitle = (TextView) view.findViewById(R.id.tvCrossIconTitle);
        rvCrossIcon = (RecyclerView) view.findViewById(R.id.rvCrossIcon);
        // Not reversed, so icons run from the start edge in list order.
        rvCrossIcon.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
    }


    public void setListenner(CrossTrackingListenner mListenner) {
        this.mListenner = mListenner;
    }

    /**
     * A null or empty list keeps whatever adapter was set before and sends no event. setListenner
     * must come first, because the listener reaches the adapter only here.
     */
    public void initCrossIcon(ArrayList<CrossEntity> iconAds) {
        if (iconAds == null || iconAds.size() <= 0) return;
        try {
            mIconAdapter = new CrossIconAdapter(getContext(), iconAds);
            if (mListenner != null)
                mIconAdapter.setListenner(mListenner);
            rvCrossIcon.setAdapter(mIconAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reported even if building the adapter above threw, since that exception is only printed.
        if (mListenner != null) {
            try {
                // No entity id here, because the event covers the whole list.
                String key = "CROSS_ICON_DISPLAY_";
                mListenner.onDisplayView(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
