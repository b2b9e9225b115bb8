package com.core.support.baselib;

/** The config server's full answer: AdsRemoteConfig under the name ex and sh use. */
public class um extends AdsRemoteConfig {
}
