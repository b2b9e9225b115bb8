/*
 * Shows a test home screen that fills cross-promotion placements (native, banner, icon row, exit
 * dialog, popup dialog and a button leading to a full list) from a CrossRespose. onCreate builds
 * the views and dialogs, fills them from the stored data (seeding defaults when it is absent or
 * has no adsdata), then calls getConfig and fills again on success. Each fill indexes entities by
 * id and resolves each placement id against that index, hiding the views first so only placements
 * that resolve are shown. All placements share one tracking listener that only logs, and the back
 * key opens the exit dialog.
 */
package com.core.adslib.sdk.crossads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.adslib.sdk.crossads.widget.CrossBannerView;
import com.core.adslib.sdk.crossads.widget.CrossIconView;
import com.core.adslib.sdk.crossads.widget.CrossNativeView;

import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityCrossHomeTest extends AppCompatActivity {
    /**
     * Entities from the latest fill, keyed by id; rebuilt on each fill and used only to resolve
     * placement ids.
     */
    private HashMap<Integer, CrossEntity> crossEntityHashMap = new HashMap<>();

    private CrossDialogExitUtils dialogExitUtils;
    private CrossDialogPopup crossDialogPopup;

    private CrossNativeView crossNativeView;
    private CrossBannerView crossBannerView;
    private CrossIconView crossIconView;

    private Button mButtonCrossMore;

    /**
     * Requests each URL as a bitmap into a target whose callbacks are empty, so the decoded image
     * is dropped and the effect is Glide fetching the image into its caches. A null or empty list
     * starts no requests.
     */
    private void downloadImageWithGlide(ArrayList<String> listDownload){
        if (listDownload != null && listDownload.size() > 0){
            for (String itemUrl : listDownload){
                RequestBuilder<Bitmap> mRequest = Glide.with(this).asBitmap();
                mRequest.load(itemUrl);
                mRequest.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            }
        }
    }


    /**
     * Does nothing unless the response is non-null with a non-empty adsdata, so an empty response
     * leaves the current placements as they are. For example, adsdata with ids 3 and 5, homeNative
     * 5 and homeBanner 7 shows the native view with entity 5 and keeps the banner hidden.
     */
    private void fillCrossData(CrossRespose crossRespose){
        if (crossRespose != null){
            if (crossRespose.adsdata != null && crossRespose.adsdata.size() > 0){
                //setdata
                crossEntityHashMap.clear();
                // Hiding the views first means a second fill, such as the one after getConfig,
                // does not leave a placement from earlier data showing when the new data no longer
                // names it.
                if (crossNativeView != null) crossNativeView.setVisibility(View.GONE);
                if (crossBannerView != null) crossBannerView.setVisibility(View.GONE);
                if (crossIconView != null) crossIconView.setVisibility(View.GONE);
                if (mButtonCrossMore != null) mButtonCrossMore.setVisibility(View.GONE);

                ArrayList<String> listDownload = new ArrayList<>();

                // Image URLs are gathered from each non-null item, even one whose id keeps it out
                // of the index.
                for (CrossEntity item : crossRespose.adsdata){
                    if (item != null){
                        if (item.popupUrl != null) listDownload.add(item.popupUrl);
                        if (item.nativeUrl != null) listDownload.add(item.nativeUrl);
                        if (item.storeUrl != null) listDownload.add(item.storeUrl);

                        if (item.iconUrlFull != null) listDownload.add(item.iconUrlFull);
                        if (item.iconUrl != null) listDownload.add(item.iconUrl);
                    }

                    // Only positive ids are indexed; with a repeated id the later item replaces
                    // the earlier one, so placements resolve to the last entity carrying that id.
                    if (item != null && item.id > 0) crossEntityHashMap.put(item.id, item);
                }

                downloadImageWithGlide(listDownload);

                // A placement id that matches no indexed entity leaves its view hidden, as
                // set at the start of this fill.
                CrossEntity nativeEntity = crossEntityHashMap.get(crossRespose.homeNative);
                if (nativeEntity != null && crossNativeView != null){
                    crossNativeView.setVisibility(View.VISIBLE);
                    crossNativeView.initCrossNative(nativeEntity);
                    crossNativeView.setListenner(mTrackingListenner);
                }

                CrossEntity bannerEntity = crossEntityHashMap.get(crossRespose.homeBanner);
                if (bannerEntity != null && crossBannerView != null){
                    crossBannerView.setVisibility(View.VISIBLE);
                    crossBannerView.initCrossBanner(bannerEntity);
                    crossBannerView.setListenner(mTrackingListenner);
                }


                // Keeps the order of homeList, skips ids with no entity, and repeats an entity
                // whose id appears twice.
                ArrayList<CrossEntity> listIcon = new ArrayList<>();
                if (crossRespose.homeList != null && crossRespose.homeList.size() > 0){
                    for (int id : crossRespose.homeList){
                        CrossEntity tempEntityit = crossEntityHashMap.get(id);
                        if (tempEntityit != null) listIcon.add(tempEntityit);
                    }
                }

                if (listIcon.size() > 0 && crossIconView != null){
                    crossIconView.setVisibility(View.VISIBLE);
                    crossIconView.initCrossIcon(listIcon);
                    crossIconView.setListenner(mTrackingListenner);
                }

                // Only the first id of homeExit is used. The dialogs are not reset here, so if new
                // data has no resolvable exit or popup entity they keep the one bound by an
                // earlier fill.
                if (crossRespose.homeExit != null && crossRespose.homeExit.size() > 0){
                    CrossEntity tempData = crossEntityHashMap.get(crossRespose.homeExit.get(0));
                    if (tempData != null && dialogExitUtils != null){
                        dialogExitUtils.initCrossData(tempData);
                        dialogExitUtils.setListenner(mTrackingListenner);
                    }
                }

                CrossEntity popupEntity = crossEntityHashMap.get(crossRespose.homePopup);
                if (popupEntity != null && crossDialogPopup != null){
                    crossDialogPopup.initCrossData(popupEntity);
                    crossDialogPopup.setListenner(mTrackingListenner);
                }


                // This list only decides whether the button appears; ActivityCrossMoreList builds
                // its own list from CrossUtils.getDataInfo.
                ArrayList<CrossEntity> listCrossMore = new ArrayList<>();
                if (crossRespose.otherList != null && crossRespose.otherList.size() > 0){
                    for (int id : crossRespose.otherList){
                        CrossEntity tempEntityit = crossEntityHashMap.get(id);
                        if (tempEntityit != null) listCrossMore.add(tempEntityit);
                    }
                }

                if (listCrossMore.size() > 0 && mButtonCrossMore != null) mButtonCrossMore.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Must run after setContentView, since it looks views up in that layout; the views start
     * hidden until a fill resolves their placement. The dialogs are built once here and reused by
     * later fills.
     */
    private void initCrossView(){
        dialogExitUtils = new CrossDialogExitUtils(this);
        crossDialogPopup = new CrossDialogPopup(this);

        crossNativeView = findViewById(R.id.crossNative);
        crossBannerView = findViewById(R.id.crossBanner);
        crossIconView = findViewById(R.id.crossIconView);

        mButtonCrossMore = findViewById(R.id.showCrossMore);

        crossNativeView.setVisibility(View.GONE);
        crossBannerView.setVisibility(View.GONE);
        crossIconView.setVisibility(View.GONE);
        mButtonCrossMore.setVisibility(View.GONE);


        mButtonCrossMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentMore = new Intent(ActivityCrossHomeTest.this, ActivityCrossMoreList.class);
                startActivity(intentMore);
            }
        });

        findViewById(R.id.showCrossExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogExitUtils != null) dialogExitUtils.showDialog();
            }
        });

        findViewById(R.id.showCrossPopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (crossDialogPopup != null) crossDialogPopup.showDialog();
            }
        });
    }

    /**
     * Shared by all placements; each event is only logged with the tracking name the caller
     * builds.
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
    public void onBackPressed() {
        // dialogExitUtils is set in initCrossView, so after onCreate the back key shows the exit
        // dialog, and leaving goes through its Exit button.
        if (dialogExitUtils != null){
            dialogExitUtils.showDialog();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_home);

        initCrossView();

        // Seeds defaults when nothing usable is stored, so the first fill below has data before
        // getConfig replies.
        if (CrossUtils.getDataInfo(this) == null || (CrossUtils.getDataInfo(this) != null && CrossUtils.getDataInfo(this).adsdata == null)){
            CrossUtils.setDataDefault(this);
        }

        if (CrossUtils.getDataInfo(this) != null && CrossUtils.getDataInfo(this).adsdata != null && CrossUtils.getDataInfo(this).adsdata.size() > 0) {
            fillCrossData(CrossUtils.getDataInfo(this));
        }

        // On success the returned response is filled over the stored one; errors are ignored,
        // leaving the stored or default placements in place.
        CrossUtils.getConfig(this, new CrossListenner() {
            @Override
            public void onSuccess(CrossRespose crossRespose) {
                fillCrossData(crossRespose);
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
