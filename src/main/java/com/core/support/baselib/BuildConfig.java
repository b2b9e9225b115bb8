package com.core.support.baselib;

/** Build settings of the config library: a release build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
