package com.core.support.baselib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonSyntaxException;

public class ex {

    private Context mContext;
    public static String mSe = "";

    public ex(Context mContext) {
        this.mContext = mContext;
    }

    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static int getAppVersionCode(Context context, String packageName) {
        if (isSpace(packageName)) return 8;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null ? 8 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 8;
    }

    public static String getCountryCode(Context context) {
        String countryCode;
        try {
            countryCode = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();

            if (TextUtils.isEmpty(countryCode))
                countryCode = "NONE";
            else
                countryCode = countryCode.toUpperCase();

        } catch (Exception e) {
            countryCode = "NONE";
        }
        return countryCode;
    }

    public static String getId() {
        return "Android" + getTimeNowString();
    }

    // Base64-decodes once, swaps characters using lg.mZ, then Base64-decodes twice more.
    public static String getStApp3(String st) {
        String en1 = Detoken(st);
        en1 = en1.replace(String.valueOf(lg.mZ[0]), String.valueOf(lg.mZ[3]));
        en1 = en1.replace(String.valueOf(lg.mZ[1]), String.valueOf(lg.mZ[4]));
        en1 = en1.replace(String.valueOf(lg.mZ[2]), String.valueOf(lg.mZ[5]));

        return Detoken(Detoken(en1));
    }

    public static String getStZ() {
        String zzzz = getStApp3(lg.mX);
        return zzzz;
    }

    public static String Detoken(String zz) {
        String mString = "";
        try {
            byte[] data = Base64.decode(zz, Base64.DEFAULT);
            mString = new String(data);
        } catch (Exception exception) {
        }
        return mString;
    }


    private Map<String, String> addHeaderApp() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("token", String.valueOf(getTimeNow()));
        if (mContext != null && sh.getInstance(mContext).getUapps() != null)
            headerMap.put("version", "" + sh.getInstance(mContext).getUapps().getVersionCode());
        return headerMap;
    }

    public void getV(ls listenner) {
        String lastLocation = sh.getInstance(mContext).getStringData(sh.mLo);

        getE(listenner);
    }


    public static long getTimeNow() {
        long milTime = System.currentTimeMillis();
        return milTime / 1000;
    }

    public static String getTimeNowString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
        return millis2String(System.currentTimeMillis(), sdf);
    }

    public static String millis2String(final long millis, final DateFormat format) {
        return format.format(new Date(millis));
    }


    public static boolean noProxy() {
        return BuildConfig.DEBUG
                || TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    public void getE(ls listenner) {

        long isTimeStart = sh.getInstance(mContext).getLongData(sh.mTimer);
        long isVersion = sh.getInstance(mContext).getLongData(sh.mVersion);
        String vVersion = "";
        if (isVersion > 0) {
            vVersion = String.valueOf(isVersion);
        } else
            vVersion = "20200101";

        long zTime = System.currentTimeMillis() / 1000L;
        String reqTime = String.valueOf(zTime);
        String pkg = mContext.getPackageName();
        int versionCode = getAppVersionCode(mContext, pkg);

        String vid = "?package=" + mContext.getPackageName() + "&location=" + getCountryCode(mContext)
                + "&v=" + vVersion + "&vs=" + versionCode + "&t=" + reqTime;

        String urlApp = sh.getApp3(lg.mE);

        if (noProxy()) {
            RequestQueue requestQueue = VolleySingleton.getInstance(mContext).getRequestQueue();
            Request<String> request = new StringRequest(urlApp + vid,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            lg.logs("mE", "onResponse" + response.toString());

                            if (response.length() > 40) {
                                try {
                                    String decMssg = decrypt(response.toString(), getStZ());
                                    lg.logs("mE", "decrypt " + decMssg);
                                    um appListData = (um) ParseUtil.getParserFactory().getObject(decMssg, um.class);
                                    if (appListData != null) {
                                        sh.getInstance(mContext).storeU(appListData);
                                    }
                                    if (appListData != null && appListData.getVersionCode() > 0) {
                                        sh.getInstance(mContext).storeLong(sh.mVersion, appListData.getVersionCode());
                                    }

                                    if (sh.getInstance(mContext).getLongData(sh.mTimer) <= 0)
                                        sh.getInstance(mContext).storeLong(sh.mTimer,
                                                new Date().getTime());
                                    listenner.onSuccessMessage();
                                } catch (Exception e) {
                                    listenner.onErrorMessage();
                                    e.printStackTrace();
                                    lg.logs("mE", "getParserFactory" + e.toString());
                                }

                            } else {
                                try {
                                    vs vss = (vs) ParseUtil.getParserFactory().getObject(response.toString(), vs.class);
                                    if (vss != null && vss.getVersionCode() > 0) {
                                        lg.logs("mE", "vs " + vss.getVersionCode());
                                        sh.getInstance(mContext).storeLong(sh.mVersion, vss.getVersionCode());
                                    }
                                    listenner.onSuccessMessage();

                                } catch (JsonSyntaxException e) {
                                    listenner.onErrorMessage();

                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listenner.onErrorMessage();
                    lg.logs("mE", "VolleyError" + error.getMessage());
                }

            });

            // Register the request with the queue and dispatch it.
            requestQueue.add(request);
        }

    }


    public static String decrypt(String encryText, String mystringkey) {
        String response = "";
        try {
            String encryptedText = encryText;
            String key = mystringkey;
            SecretKeySpec sks = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            byte[] byteEncryptedText = Base64.decode(encryptedText, Base64.DEFAULT);
            byte[] byteDecryptedText = cipher.doFinal(byteEncryptedText);
            response = new String(byteDecryptedText);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return response;
    }

    public static String encrypt(String mytext) {
        String response = "";
        try {
            String plainText = mytext;
            String key = getStZ();
            // The input is Base64-decoded before being encrypted.
            byte[] byteText = Base64.decode(plainText, Base64.DEFAULT);
            SecretKeySpec sKey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, sKey);
            byte[] byteCipherText = cipher.doFinal(byteText);
            response = new String(byteCipherText);

        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return response;
    }
}
