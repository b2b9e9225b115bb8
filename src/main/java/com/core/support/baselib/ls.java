package com.core.support.baselib;

/** Hears how a config server request went. */
public interface ls {
    void onSuccessMessage();

    void onErrorMessage();
}
