package com.quaridor.calendar;

import android.content.SearchRecentSuggestionsProvider;

/** Keeps the calendar's recent searches (authority: the package + ".CalendarRecentSuggestionsProvider"). */
public final class CalendarRecentSuggestionsProvider extends SearchRecentSuggestionsProvider {
    @Override
    public boolean onCreate() {
        setupSuggestions(getContext().getPackageName() + ".CalendarRecentSuggestionsProvider", DATABASE_MODE_QUERIES);
        return super.onCreate();
    }
}
