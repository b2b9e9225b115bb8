package com.core.support.baselib;

/**
 * The ad and app settings served by the config server (stored by sh.storeU, read by sh.getUapps).
 * Fields left out of the server's answer keep these defaults; ad unit arrays left out are null and
 * LoggerSync falls back to lg's.
 */
public class AdsRemoteConfig {
    public long adsshow_delay = 3000;
    public long adssplash_delay = 700;
    public int adstime_delay = 5;
    public int check_appopen_resume = 2;
    public int count_click_ads = 5;
    public int count_discard = 1;
    public int count_editor = 1;
    public int count_preview_back = 3;
    public int count_preview_camera = 1;
    public int isNormalPopinapp = 0;
    public boolean is_show_exit_ads = false;
    public boolean is_show_exit_dlg = false;
    public boolean is_show_ui_update = false;
    public int is_showfirst_openbeta = 0;
    public boolean isforceupdate = false;
    public int showFullOpenType = 2;
    public int splash_delay = 5;
    public long time_reload_api = 10;
    public long time_reset_click_ads = 10;
    public String time_server_current = "20200101";
    public int timedelay_app_open_ads = 240;
    public int timedelay_appopen_resume = 5;
    public long timedelay_firebase = 3000;
    public long timedelay_myserver = 5000;
    public long timedelay_openbeta = 5000;
    public int versionCode = 0;
    public String admob_fil = "T";
    public int debug = 0;
    public int ismyads = 0;
    public int shortcut = 0;
    public Integer issplash;
    public int[] flag_ads_10;
    public String[] admob_banner_home0;
    public String[] admob_banner_other1;
    public String[] admob_banner_exit2;
    public String[] admob_native_tophome3;
    public String[] admob_native_bottomhome4;
    public String[] admob_native_setting5;
    public String[] admob_native_other6;
    public String[] admob_popup_openapp7;
    public String[] admob_popup_inapp8;
    public String[] admob_popup_exit9;
    public String[] admob_reward10;
    public String[] admob_popup_detail11;
    public String[] admob_native_new12;
    public String[] admob_app_open_beta;
    public String[] admob_app_open_resume;

    public long getAdsshow_delay() {
        return adsshow_delay;
    }

    public long getAdssplash_delay() {
        return adssplash_delay;
    }

    public int getAdstime_delay() {
        return adstime_delay;
    }

    public int getCheck_appopen_resume() {
        return check_appopen_resume;
    }

    public int getCount_click_ads() {
        return count_click_ads;
    }

    public int getCount_discard() {
        return count_discard;
    }

    public int getCount_editor() {
        return count_editor;
    }

    public int getCount_preview_back() {
        return count_preview_back;
    }

    public int getCount_preview_camera() {
        return count_preview_camera;
    }

    public int getIsNormalPopinapp() {
        return isNormalPopinapp;
    }

    public boolean getIs_show_exit_ads() {
        return is_show_exit_ads;
    }

    public boolean getIs_show_exit_dlg() {
        return is_show_exit_dlg;
    }

    public boolean getIs_show_ui_update() {
        return is_show_ui_update;
    }

    public int getIs_showfirst_openbeta() {
        return is_showfirst_openbeta;
    }

    public boolean getIsforceupdate() {
        return isforceupdate;
    }

    public int getShowFullOpenType() {
        return showFullOpenType;
    }

    public int getSplash_delay() {
        return splash_delay;
    }

    public long getTime_reload_api() {
        return time_reload_api;
    }

    public long getTime_reset_click_ads() {
        return time_reset_click_ads;
    }

    public String getTime_server_current() {
        return time_server_current;
    }

    public int getTimedelay_app_open_ads() {
        return timedelay_app_open_ads;
    }

    public int getTimedelay_appopen_resume() {
        return timedelay_appopen_resume;
    }

    public long getTimedelay_firebase() {
        return timedelay_firebase;
    }

    public long getTimedelay_myserver() {
        return timedelay_myserver;
    }

    public long getTimedelay_openbeta() {
        return timedelay_openbeta;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getAdmob_fil() {
        return admob_fil;
    }

    public int getDebug() {
        return debug;
    }

    public int getIsmyads() {
        return ismyads;
    }

    public int getShortcut() {
        return shortcut;
    }
}
