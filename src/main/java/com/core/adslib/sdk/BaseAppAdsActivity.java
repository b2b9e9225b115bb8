package com.core.adslib.sdk;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Use this class for AppCompatActivity that has Ads
 */
public abstract class BaseAppAdsActivity extends AppCompatActivity {
}
