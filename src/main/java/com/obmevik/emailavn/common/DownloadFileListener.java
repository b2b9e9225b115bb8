/*
 * Extends `OperationCallback` with start and progress hooks that every download listener must
 * implement.
 */
package com.obmevik.emailavn.common;

import f3.OperationCallback;

public abstract class DownloadFileListener<T> extends OperationCallback<T> {
    public abstract void onPreProgress();

    public abstract void onUpdateProgress(Integer progress);

}
