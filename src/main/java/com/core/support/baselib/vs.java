package com.core.support.baselib;

/** The config server's short answer: only the config version. */
public class vs {
    public long versionCode;

    public long getVersionCode() {
        return versionCode;
    }
}
