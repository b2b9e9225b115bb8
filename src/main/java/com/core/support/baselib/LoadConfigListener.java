package com.core.support.baselib;

/** The config load listener under the name the ad code uses (same as ls). */
public interface LoadConfigListener extends ls {
}
