package com.core.adslib.sdk.crossads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.core.adslib.sdk.CrossAdManagerUtils;
import com.core.adslib.sdk.crossads.widget.CrossBannerView;
import com.emailonline.officemail.amoemail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** House ads (cross-promotion): a view shows one entry and opens its store page; the feed cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class CrossAdsTest {

    @Test
    public void aHouseAdBannerShowsItsAppAndATapOpensTheStorePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CrossBannerView banner = new CrossBannerView(activity, Robolectric.buildAttributeSet().build());
        final List<String> events = new ArrayList<>();
        banner.setListenner(new CrossTrackingListenner() {
            @Override
            public void onDisplayView(String functionName) {
                events.add(functionName);
            }

            @Override
            public void onClickView(String functionName) {
                events.add(functionName);
            }

            @Override
            public void onCloseView(String functionName) {
                events.add(functionName);
            }
        });
        CrossEntity entry = new CrossEntity();
        entry.id = 7;
        entry.appId = "com.example.notes";
        entry.appName = "Notes";
        entry.pubName = "Example Apps";
        entry.link = "";
        entry.appUrl = "";
        entry.iconUrl = "file:///nonexistent/icon.png";

        banner.initCrossBanner(entry);
        TextView action = banner.findViewById(R.id.tvActionCall);
        assertEquals("Notes", ((TextView) banner.findViewById(R.id.tvHeadline)).getText().toString());
        assertEquals("Example Apps", ((TextView) banner.findViewById(R.id.tvAdvertiser)).getText().toString());
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("Install", action.getText().toString());

        action.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.notes", opened.getDataString());
        assertEquals(Arrays.asList("CROSS_BANNER_DISPLAY_7", "CROSS_BANNER_CLICK_7"), events);
    }

    @Test
    public void withoutTheHiddenFeedAddressTheLoaderReportsItsErrorAndServesNoHouseAd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CrossAdManagerUtils manager = CrossAdManagerUtils.init(activity);
        final String[] result = {null};
        manager.setSyncListener(new CrossAdManagerUtils.CrossAdSyncListener() {
            @Override
            public void onSyncSuccess() {
                result[0] = "success";
            }

            @Override
            public void onSyncFail(String error) {
                result[0] = "fail";
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("fail", result[0]);
        assertNull(manager.getCrossBannerHome());
        assertNull(manager.getCrossNativeHome());
    }
}
