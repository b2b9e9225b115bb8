/*
 * A custom FrameLayout that holds a vertical RecyclerView listing CrossEntity promotions through
 * CrossMoreAdapter. initCrossMore replaces the adapter for each non-empty list and reports one
 * CROSS_MORE_DISPLAY_ key. Per-item clicks are reported by the adapter itself.
 */
package com.core.adslib.sdk.crossads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.emailonline.officemail.amoemail.R;

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossMoreAdapter;
import com.core.adslib.sdk.crossads.CrossTrackingListenner;

import java.util.ArrayList;

public class CrossMoreView extends FrameLayout {


    private RecyclerView rvCrossIcon;
    private CrossMoreAdapter mMoreAdapter;
    private CrossTrackingListenner mListenner;

    public CrossMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {

        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.cross_more_view, this);

        // The field is bound to the rvCrossMore list in cross_more_view.
        rvCrossIcon = (RecyclerView) view.findViewById(R.id.rvCrossMore);
        rvCrossIcon.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));

    }


    public void setListenner(CrossTrackingListenner mListenner) {
        this.mListenner = mListenner;
    }

    /**
     * Null or empty input returns early, leaving any previous adapter in place and sending no
     * display event. The listener reaches the adapter only here, so setListenner must be called
     * first for clicks to be tracked.
     */
    public void initCrossMore(ArrayList<CrossEntity> moreAds) {
        if (moreAds == null || moreAds.size() <= 0) return;
        try {
            mMoreAdapter = new CrossMoreAdapter(getContext(), moreAds);
            if (mListenner != null)
                mMoreAdapter.setListenner(mListenner);
            rvCrossIcon.setAdapter(mMoreAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent even if building the adapter threw, since that exception is only printed.
        if (mListenner != null) {
            try {
                String key = "CROSS_MORE_DISPLAY_";
                mListenner.onDisplayView(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
