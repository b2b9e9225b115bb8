package com.obmevik.emailavn.ui.calendar

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/** Whether the app may read (and, when asked, write) the calendar provider. */
object CalendarAccess {
    @JvmStatic
    fun hasCalendarPermission(context: Context, write: Boolean): Boolean {
        if (context.checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) return false
        return !write || context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
    }
}
