/*
 * Subclasses the shared calendar widget provider without adding or overriding any members.
 */
package com.obmevik.emailavn.ui.calendar.widget;

import com.quaridor.calendar.widget.BaseCalendarWidgetProvider;

public final class CalendarAppWidgetProvider extends BaseCalendarWidgetProvider {

}
