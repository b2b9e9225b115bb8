/*
 * Shows the full list of other cross-promotion entities in a CrossMoreView, built from the data
 * CrossUtils.getDataInfo returns rather than from a new request. onCreate binds the view and back
 * button, attaches the logging tracking listener, then fills the list only when stored adsdata is
 * non-empty.
 */
package com.core.adslib.sdk.crossads;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.emailonline.officemail.amoemail.R;

import com.core.adslib.sdk.crossads.widget.CrossMoreView;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityCrossMoreList extends AppCompatActivity {
    private HashMap<Integer, CrossEntity> crossEntityHashMap = new HashMap<>();
    private CrossMoreView crossMoreView;

    /**
     * Indexes entities by positive id, then resolves otherList in order, skipping ids with no
     * entity; with otherList [4, 9] and only id 4 present, the view gets one entity. An empty
     * result leaves the view uninitialised.
     */
    private void fillCrossData(CrossRespose crossRespose){
        if (crossRespose != null){
            if (crossRespose.adsdata != null && crossRespose.adsdata.size() > 0) {
                crossEntityHashMap.clear();

                for (CrossEntity item : crossRespose.adsdata){
                    if (item.id > 0) crossEntityHashMap.put(item.id, item);
                }

                ArrayList<CrossEntity> listCrossMore = new ArrayList<>();
                if (crossRespose.otherList != null && crossRespose.otherList.size() > 0){
                    for (int id : crossRespose.otherList){
                        CrossEntity tempEntityit = crossEntityHashMap.get(id);
                        if (tempEntityit != null) listCrossMore.add(tempEntityit);
                    }
                }

                if (listCrossMore.size() > 0 && crossMoreView != null){
                    crossMoreView.initCrossMore(listCrossMore);
                }
            }
        }
    }


    /**
     * Tracking events from the list view are only logged.
     */
    private CrossTrackingListenner mTrackingListenner = new CrossTrackingListenner() {
        @Override
        public void onDisplayView(String functionName) {
            CrossUtils.logs("onDisplayView "+functionName);
        }

        @Override
        public void onClickView(String functionName) {
            CrossUtils.logs("onClickView "+functionName);
        }

        @Override
        public void onCloseView(String functionName) {
            CrossUtils.logs("onCloseView "+functionName);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_list);

        crossMoreView = (CrossMoreView) findViewById(R.id.crossMoreView);

        findViewById(R.id.btnCrossBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The listener is attached before the fill, so it is in place when initCrossMore binds the
        // entities.
        crossMoreView.setListenner(mTrackingListenner);

        if (CrossUtils.getDataInfo(this) != null && CrossUtils.getDataInfo(this).adsdata != null && CrossUtils.getDataInfo(this).adsdata.size() > 0){
            fillCrossData(CrossUtils.getDataInfo(this));
        }
    }
}
