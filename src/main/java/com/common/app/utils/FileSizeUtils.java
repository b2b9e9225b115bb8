package com.common.app.utils;

import java.io.File;
import java.util.List;

import unnamed.FileUtils;

/** The size of a set of files. */
public final class FileSizeUtils {
    private FileSizeUtils() {
    }

    public static long getTotalSize(List<File> files) {
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        return total;
    }

    public static String getTotalSizeText(List<File> files) {
        return FileUtils.formatSize(getTotalSize(files));
    }
}
