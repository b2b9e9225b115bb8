/*
 * Static helpers for cross-promotion data. getConfig builds a GET URL from a stored base address
 * plus package id, version code, Unix-second timestamp and language, then fetches it with
 * AndroidNetworking. It stores the raw body as DATA_ENC and AES-decrypts it with the key from
 * getStZ. The result is parsed into CrossRespose and, when adsdata is non-empty, saved as JSON
 * under DATA_PLA before the listener is called. setDataDefault runs the same decrypt, parse and
 * store steps on a bundled string resource, and getDataInfo reads DATA_PLA back.
 */
package com.core.adslib.sdk.crossads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.widget.ImageView;

import com.androidnetworking.interfaces.StringRequestListener;
import com.emailonline.officemail.amoemail.R;

import com.androidnetworking.common.Priority;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.support.baselib.ParseUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CrossUtils {

    /**
     * Returns true for null, empty or all-whitespace strings. getAppVersionCode uses it to skip
     * the package lookup.
     */
    private static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static void logs(String log, String s) {
    }

    public static void logs(String s) {
        logs("lg", s);
    }


    /**
     * Loads the cross ads config from the server, stores it and reports the result.
     *
     * @param mContext  the context
     * @param listenner receives the parsed response or the error
     */
    public static void getConfig(final Context mContext, final CrossListenner listenner) {
        // Called first so the preference helper is set up with this context before getApp3 is
        // read.
        SharePrefenceUtils.initSharePrefenceUtils(mContext);
        String strUrl = SharePrefenceUtils.getApp3(CrossConst.mE);
        StringBuilder sbUrl = new StringBuilder(strUrl);
        // Whole seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000.
        long timeStamp = (System.currentTimeMillis() / 1000);
        String mIdApp = "";
        // In ads-test mode the request uses a fixed sample package id instead of this app's own.
        // The version lookup below then falls back to 20 unless that package is installed.
        if (AdsTestUtils.isIsAdsTest()) {
            mIdApp = "com.example.photoapp";

        } else {
            mIdApp = mContext.getPackageName();
        }
        int versionCode = getAppVersionCode(mContext, mIdApp);
        Locale locale = mContext.getResources().getConfiguration().locale;
        String lang = locale.getLanguage();
        // The finished URL has the form base?id=pkg&vs=20&t=1700000000&hl=en.
        sbUrl.append("?id=" + mIdApp);
        sbUrl.append("&vs=" + versionCode);
        sbUrl.append("&t=" + timeStamp);
        sbUrl.append("&hl=" + lang);

        logs("url = " + sbUrl.toString());
        ANRequest.GetRequestBuilder anRequest = AndroidNetworking.get(sbUrl.toString());
        anRequest.setTag((Object) "cross");
        anRequest.setPriority(Priority.IMMEDIATE);
        // The user agent is "Android" followed by the local time in yyyyMMddHHmm form.
        anRequest.setUserAgent(getId());
        // getAsString runs the request asynchronously, so getConfig returns before either callback
        // fires.
        anRequest.build().getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                logs("cross", "onResponse" + response.toString());
                SharePrefenceUtils.getInstance(mContext);
                // The encrypted body is stored before decryption, so DATA_ENC holds the latest
                // response even if it turns out empty.
                SharePrefenceUtils.putStringPref(mContext, "DATA_ENC", response.toString());
                // decrypt returns an empty string on any failure rather than throwing.
                String strConvert = decrypt(response.toString(), getStZ());
                CrossRespose responAds = (CrossRespose) ParseUtil.getParserFactory().getObject(strConvert, CrossRespose.class);
                if (responAds != null) {
                    // Only a response with at least one adsdata entry overwrites DATA_PLA.
                    // Otherwise the earlier DATA_PLA stays and the listener gets "Empty Data".
                    if (responAds.adsdata != null && responAds.adsdata.size() > 0) {
                        storeDataInfo(mContext, responAds);
                        listenner.onSuccess(responAds);
                    } else {
                        listenner.onError("Empty Data");
                    }
                } else {
                    listenner.onError("Empty Data");
                }
            }

            @Override
            public void onError(ANError anError) {
                logs("mL", "ANError" + anError.getErrorCode());
                // Passes the library's error detail text, not the numeric code logged above.
                listenner.onError(anError.getErrorDetail());
            }
        });
    }

    /**
     * Serialises the whole response with Gson under DATA_PLA, replacing the earlier copy.
     * getDataInfo is the matching reader.
     */
    public static void storeDataInfo(Context context, CrossRespose responAds) {
        Gson gson = new Gson();
        Type type = new TypeToken<CrossRespose>() {
        }.getType();
        String uploadJson = gson.toJson(responAds, type);
        SharePrefenceUtils.putStringPref(context, "DATA_PLA", uploadJson);
    }


    public static CrossRespose getDataInfo(Context context) {
        Gson gson = new Gson();
        Type type = new TypeToken<CrossRespose>() {
        }.getType();
        // With nothing stored, the default "{}" yields a CrossRespose with default field values
        // rather than null.
        CrossRespose responAds = gson.fromJson(SharePrefenceUtils.getStringPref(context, "DATA_PLA", "{}"), type);
        return responAds;
    }

    /**
     * Mirrors getConfig's onResponse on the bundled encrypted resource. When decryption or parsing
     * gives no ads, it returns a new empty CrossRespose instead of null and leaves DATA_PLA
     * untouched.
     */
    public static CrossRespose setDataDefault(Context context) {
        String strData = context.getResources().getString(R.string.data_default_av);
        SharePrefenceUtils.getInstance(context);
        SharePrefenceUtils.putStringPref(context, "DATA_ENC", strData);
        String strConvert = decrypt(strData.toString(), CrossUtils.getStZ());
        CrossRespose responAds = (CrossRespose) ParseUtil.getParserFactory().getObject(strConvert, CrossRespose.class);
        if (responAds != null) {
            if (responAds.adsdata != null && responAds.adsdata.size() > 0) {
                storeDataInfo(context, responAds);
                return responAds;
            }
        }
        return new CrossRespose();
    }

    /**
     * AES in ECB mode with PKCS5 padding on Base64-decoded input. The key is the secret's bytes in
     * the platform default charset, so it must be 16, 24 or 32 bytes or init fails. Any failure
     * prints the exception and returns an empty string.
     */
    public static String decrypt(String strToDecrypt, String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec((secret).getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(strToDecrypt, Base64.DEFAULT)));
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return "";
    }


    /**
     * getConfig and setDataDefault both take their decryption key from here.
     */
    public static String getStZ() {
        return getStApp3(CrossConst.mQ);
    }

    // Decodes once, swaps the CrossConst.mZ characters, then decodes twice more
    public static String getStApp3(String data) {
        String st1 = Detoken(data);
        // The swaps run in order, so a character written by an earlier swap can be replaced again
        // by a later one.
        st1 = st1.replace(String.valueOf(CrossConst.mZ[0]), String.valueOf(CrossConst.mZ[3]));
        st1 = st1.replace(String.valueOf(CrossConst.mZ[1]), String.valueOf(CrossConst.mZ[4]));
        st1 = st1.replace(String.valueOf(CrossConst.mZ[2]), String.valueOf(CrossConst.mZ[5]));
        // Each Detoken call gives "" for input that is not valid Base64, and an empty string stays
        // empty through the later steps.
        st1 = Detoken(st1);
        st1 = Detoken(st1);
        return st1;
    }

    /**
     * Base64-decodes into a string in the platform default charset. Bad input yields "" instead of
     * an exception.
     */
    public static String Detoken(String sttoken) {
        try {
            byte[] data = Base64.decode(sttoken, Base64.DEFAULT);
            String text = new String(data);
            return text;
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * getAppVersion
     *
     * @param context   the context
     * @param packageId the package name
     * @return the version code, or 20 if it can't be read
     */
    public static int getAppVersionCode(Context context, String packageId) {
        // 20 is returned for a blank id, a package that is not installed, or a null PackageInfo.
        if (isSpace(packageId)) return 20;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageId, 0);
            return pi == null ? 20 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 20;
    }

    /**
     * convert Time to String
     *
     * @param milliseconds
     * @param format
     * @return
     */
    public static String millis2String(final long milliseconds, final DateFormat format) {
        // Uses the formatter's own time zone and locale.
        return format.format(new Date(milliseconds));
    }


    /**
     * Used as the request user agent in getConfig, so it changes once per minute.
     */
    public static String getId() {
        return "Android" + getTimeNowString();
    }

    /**
     * getTimeNowString
     *
     * @return
     */
    public static String getTimeNowString() {
        // Local time zone at minute precision: 12 digits for year, month, day, hour and minute.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm",
                Locale.getDefault());
        return millis2String(System.currentTimeMillis(), sdf);
    }

    /**
     * loadImageGlide
     *
     * @param context   the context
     * @param url       the url
     * @param imageView the imageView
     */
    public static void loadImageGlide(Context context, String url, ImageView imageView) {
        // Shows ic_default_app while loading and on error, cross-fades the image in, and caches
        // both original and resized images on disk (DiskCacheStrategy.ALL).
        RequestBuilder genericRequestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(url).placeholder(R.drawable.ic_default_app)).error(R.drawable.ic_default_app);
        genericRequestBuilder
                .transition(DrawableTransitionOptions.withCrossFade());
        genericRequestBuilder
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(imageView);

    }

    /**
     * Same placeholder and error drawable, with corners rounded to a 40-pixel radius. No
     * cross-fade and no explicit cache strategy are applied.
     */
    public static void loadImageGlideRound(Context context, String url, ImageView imageView) {
        RequestBuilder genericRequestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(url).placeholder(R.drawable.ic_default_app)).error(R.drawable.ic_default_app);
        ((RequestBuilder) genericRequestBuilder
                .transform(new RoundedCorners(40))).into(imageView);
    }


}
