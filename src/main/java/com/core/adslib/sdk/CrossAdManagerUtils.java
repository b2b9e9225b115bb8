/*
 * Keeps one shared set of cross-promotion entries, loaded from stored data and a remote config,
 * indexes them by id and hands them out for placements such as the home banner, the exit dialog,
 * native slots and icon lists. init creates the singleton and runs initData. initData fills from
 * stored data first and then asks CrossUtils.getConfig for a fresh response. Each successful fill
 * replaces mCrossRespose, rebuilds crossEntityHashMap and prefetches the entries' images through
 * Glide. The getters read those two fields and return null rather than empty results, and sync
 * outcomes go to an optional CrossAdSyncListener.
 */
package com.core.adslib.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossListenner;
import com.core.adslib.sdk.crossads.CrossRespose;
import com.core.adslib.sdk.crossads.CrossUtils;
import com.core.adslib.sdk.openbeta.AppContext;

import java.util.ArrayList;
import java.util.HashMap;

public class CrossAdManagerUtils {

    private String TAG = "CrossAd ";

    private Context activity;
    /**
     * Entries keyed by their id; only ids above zero are stored, and for a duplicate id the entry
     * seen last in adsdata wins, so a slot that points at zero or a negative id never resolves.
     */
    private HashMap<Integer, CrossEntity> crossEntityHashMap = new HashMap<>();
    /**
     * Shared instance, created lazily by get or init and never reset, so whichever of those runs
     * first fixes the context for the process.
     */
    private static CrossAdManagerUtils instances;
    /**
     * The response whose slot fields (homeBanner, homeList and the rest) the getters read; it
     * stays null until a default or a non-empty response is stored.
     */
    private CrossRespose mCrossRespose = null;

    public CrossAdManagerUtils(Context activity) {
        this.activity = activity;
        // The simple class name of the given context is appended, e.g. "CrossAd MainActivity".
        TAG = TAG + activity.getClass().getSimpleName();
    }

    private CrossAdSyncListener syncListener;

    public void setSyncListener(CrossAdSyncListener syncListener) {
        this.syncListener = syncListener;
    }

    /**
     * Requests each URL as a bitmap into a target that ignores the result, so the only effect is
     * filling Glide's cache for later displays; a null or empty list does nothing.
     */
    private void downloadImageWithGlide(ArrayList<String> urlList) {
        //Cache truoc
        if (urlList != null && urlList.size() > 0) {
            for (String bImg : urlList) {
                RequestBuilder<Bitmap> futureLoadBackground = Glide.with(activity).asBitmap();
                futureLoadBackground.load(bImg);
                futureLoadBackground.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            }
        }
    }

    /**
     * Nothing changes unless the response has at least one entry in adsdata; otherwise it replaces
     * the held response and rebuilds the index.
     */
    private void fillCrossData(CrossRespose respose) {
        if (respose == null || respose.adsdata == null || respose.adsdata.size() <= 0) {
            return;
        }

        mCrossRespose = respose;
        // The index is rebuilt from scratch, so entries dropped from the new response stop
        // resolving.
        crossEntityHashMap.clear();
        ArrayList<String> urlList = new ArrayList<>();
        // Each non-null entry contributes up to five image URLs, taken in popup, native, store,
        // full icon, icon order, and null URLs are skipped.
        for (CrossEntity entity : respose.adsdata) {
            if (entity != null) {
                if (entity.popupUrl != null) urlList.add(entity.popupUrl);
                if (entity.nativeUrl != null) urlList.add(entity.nativeUrl);
                if (entity.storeUrl != null) urlList.add(entity.storeUrl);
                if (entity.iconUrlFull != null) urlList.add(entity.iconUrlFull);
                if (entity.iconUrl != null) urlList.add(entity.iconUrl);
            }

            // Example: entities with ids 4, 0 and 4 leave one key, 4, mapped to the later entity,
            // while the id-0 entry's images are still prefetched.
            if (entity != null && entity.id > 0) {
                crossEntityHashMap.put(entity.id, entity);
            }
        }

        downloadImageWithGlide(urlList);
    }

    /**
     * Builds the instance from AppContext's context without running initData, so calling get
     * before init leaves an instance with no data, and init then returns it unchanged.
     */
    public static CrossAdManagerUtils get() {
        if (instances == null) {//chua khoi tao
            instances = new CrossAdManagerUtils(AppContext.get().getContext());
        }
        return instances;
    }

    /**
     * Only the first call builds the instance and starts initData; later calls return the existing
     * instance and ignore their context.
     */
    public static CrossAdManagerUtils init(Context activity) {
        if (instances == null) {//chua khoi tao
            instances = new CrossAdManagerUtils(activity);
            instances.initData();
        }
        return instances;
    }

    /**
     * Works in three steps: seed default data when the store has no usable adsdata, fill from the
     * stored data and report success, then start a remote fetch whose result refills the data. The
     * listener can therefore get onSyncSuccess twice, once for stored data and once for the remote
     * reply.
     */
    private void initData() {
        if (activity == null) return;

        // fall back to default data when nothing usable is stored
        if (CrossUtils.getDataInfo(activity) == null || (CrossUtils.getDataInfo(activity) != null
                && CrossUtils.getDataInfo(activity).adsdata == null)) {
            // Only mCrossRespose is set here; the index is filled just by fillCrossData, below,
            // from what getDataInfo returns.
            mCrossRespose = CrossUtils.setDataDefault(activity);
        }

        // fill
        if (CrossUtils.getDataInfo(activity) != null && CrossUtils.getDataInfo(activity).adsdata != null
                && CrossUtils.getDataInfo(activity).adsdata.size() > 0) {
            fillCrossData(CrossUtils.getDataInfo(activity));

            if (syncListener != null) {
                syncListener.onSyncSuccess();
            }
        }

        // sync config
        CrossUtils.getConfig(activity, new CrossListenner() {
            @Override
            public void onSuccess(CrossRespose crossRespose) {
                // fillCrossData keeps the working response when the remote one is null or empty.
                fillCrossData(crossRespose);

                // Reported even when the remote response was empty and fillCrossData kept the
                // previous data.
                if (syncListener != null) {
                    syncListener.onSyncSuccess();
                }
            }

            @Override
            public void onError(String error) {
                if (syncListener != null) {
                    syncListener.onSyncFail(error);
                }
            }
        });
    }

    /**
     * Get data
     */

    public CrossEntity getCrossBannerHome() {
        // Returns null when no response with entries is held; otherwise it looks up the homeBanner
        // id, so an id missing from the index also yields null.
        if (crossEntityHashMap == null || mCrossRespose == null
                || mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0) {
            return null;
        }

        CrossEntity entity = crossEntityHashMap.get(mCrossRespose.homeBanner);
        if (entity != null) {
            return entity;
        }

        return null;
    }

    /**
     * Same lookup as the home banner, keyed by otherBanner.
     */
    public CrossEntity getCrossBannerOther() {
        if (crossEntityHashMap == null || mCrossRespose == null
                || mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0) {
            return null;
        }

        CrossEntity entity = crossEntityHashMap.get(mCrossRespose.otherBanner);
        if (entity != null) {
            return entity;
        }

        return null;
    }

    public CrossEntity getCrossExitHome() {
        if (crossEntityHashMap == null || mCrossRespose == null
                || mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0) {
            return null;
        }

        // Only the first id in homeExit is used; further ids are ignored, and a null or empty list
        // yields null.
        if (mCrossRespose.homeExit == null || mCrossRespose.homeExit.size() <= 0) {
            return null;
        }

        CrossEntity entity = crossEntityHashMap.get(mCrossRespose.homeExit.get(0));
        if (entity != null) {
            return entity;
        }

        return null;
    }

    public CrossEntity getCrossNativeHome() {
        if (crossEntityHashMap == null || mCrossRespose == null
                || mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0) {
            return null;
        }

        // Keyed by homeNative; null when that id is not indexed.
        CrossEntity entity = crossEntityHashMap.get(mCrossRespose.homeNative);
        if (entity != null) {
            return entity;
        }

        return null;
    }

    public CrossEntity getCrossNativeOther() {
        if (crossEntityHashMap == null || mCrossRespose == null
                || mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0) {
            return null;
        }

        // Keyed by otherNative; null when that id is not indexed.
        CrossEntity entity = crossEntityHashMap.get(mCrossRespose.otherNative);
        if (entity != null) {
            return entity;
        }

        return null;
    }

    public ArrayList<CrossEntity> getCrossIconHome() {
        if (crossEntityHashMap == null || mCrossRespose == null
                || mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0) {
            return null;
        }

        // Resolves homeList ids in order and skips ids not in the index; e.g. homeList [3, 9] with
        // only 3 indexed gives a one-item list, and no matches give null, not an empty list.
        ArrayList<CrossEntity> list = new ArrayList<>();
        if (mCrossRespose.homeList != null && mCrossRespose.homeList.size() > 0) {
            for (int id : mCrossRespose.homeList) {
                CrossEntity entity = crossEntityHashMap.get(id);
                if (entity != null) {
                    list.add(entity);
                }
            }
        }

        if (list.size() > 0) {
            return list;
        }


        return null;
    }

    public ArrayList<CrossEntity> getCrossMoreApp() {
        if (mCrossRespose == null
                || mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0) {
            return null;
        }

        // Same resolution as the home icons, over otherList.
        ArrayList<CrossEntity> list = new ArrayList<>();
        if (mCrossRespose.otherList != null && mCrossRespose.otherList.size() > 0) {
            for (int id : mCrossRespose.otherList) {
                CrossEntity entity = crossEntityHashMap.get(id);
                if (entity != null) {
                    list.add(entity);
                }
            }
        }

        if (list.size() > 0) {
            return list;
        }

        return null;
    }

    /**
     * Callbacks from initData; onSyncFail carries the error string from CrossUtils.getConfig's
     * onError.
     */
    public interface CrossAdSyncListener {
        void onSyncSuccess();

        void onSyncFail(String error);
    }

}
