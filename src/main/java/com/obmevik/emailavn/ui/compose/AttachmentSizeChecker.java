package com.obmevik.emailavn.ui.compose;

import unnamed.FileUtils;

/** The most a mail's attachments may weigh together. */
public final class AttachmentSizeChecker {
    /** 25 MB, what mail servers commonly accept. */
    public static final long MAX_SIZE = 25L * 1024 * 1024;

    private AttachmentSizeChecker() {
    }

    public static boolean isValidSize(long totalSize) {
        return totalSize <= MAX_SIZE;
    }

    public static String getMaxSizeText() {
        return FileUtils.formatSize(MAX_SIZE);
    }
}
