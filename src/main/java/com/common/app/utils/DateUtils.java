package com.common.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the file lists show them. */
public final class DateUtils {
    private DateUtils() {
    }

    /** For example 03/12/2024 14:05. */
    public static String formatDate(long time) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
