/*
 * Searches calendar event instances in a window around a day number and returns the sorted hits
 * with the local match list. If no list is passed in, loadAllEvents reads every instance in the
 * window and builds a diacritic-stripped text key for each. The query is sent to the provider's
 * search URI, and separately every token is checked case-sensitively against those keys. The two
 * sets of hits are then merged, duplicates are dropped, and the result is sorted.
 */
package unnamed

import android.content.ContentUris
import android.provider.CalendarContract
import com.quaridor.calendar.home.CalendarSearchActivity

internal fun CalendarSearchActivity.searchEvents(
    calendarEvents: List<SearchMatch>?,
    millis: Int,
    query: String
): Pair<List<CalendarEvent>, List<SearchMatch>> {
    // The search window spans a year before and two years after the given Julian day.
    val eventsToSearch = calendarEvents ?: run {
        val startDate = millis - 365
        val endDate = millis + 730
        // Without calendar permission nothing is loaded, but the empty list is still returned so
        // the caller can reuse it.
        if (!com.obmevik.emailavn.ui.calendar.CalendarAccess.hasCalendarPermission(this, false)) {
            emptyList()
        } else {
            loadAllEvents(startDate, endDate)
        }
    }
    val startDate = millis - 365
    val endDate = millis + 730

    var result: List<CalendarEvent> = emptyList()
    val tokens = SearchTermParser.tokenize(query) as List<String>
    // A query that yields no tokens, or missing permission, leaves the result empty.
    if (tokens.isNotEmpty() && com.obmevik.emailavn.ui.calendar.CalendarAccess.hasCalendarPermission(this, false)) {
        val uri = CalendarContract.Instances.CONTENT_SEARCH_BY_DAY_URI.buildUpon().apply {
            ContentUris.appendId(this, startDate.toLong())
            ContentUris.appendId(this, endDate.toLong())
            appendPath(query.trim())
        }.build()
        val providerMatches = CalendarDates.query(this, uri, null, null)

        // Local matches must contain every token of the query.
        val localMatches = eventsToSearch
            .filter { match -> tokens.all { token -> match.searchKey.contains(token, false) } }
            .map { it.event }

        // Drop duplicate instances of the same event at the same start.
        val seen = HashSet<Pair<Long?, Long?>>()
        // Provider matches come first, so if both lists hold event id 7 at start 1000, the
        // provider's copy is kept; events with equal starts sort by title.
        result = (providerMatches + localMatches)
            .filter { event -> seen.add(Pair(event.id, event.startMillis)) }
            .sortedWith(compareBy({ it.startMillis }, { it.title }))
    }

    // The match list is returned even when no search ran, so the caller can pass it back in and
    // skip reloading.
    return Pair(result, eventsToSearch)
}

private fun CalendarSearchActivity.loadAllEvents(startDate: Int, endDate: Int): List<SearchMatch> {
    val uri = CalendarContract.Instances.CONTENT_BY_DAY_URI.buildUpon().apply {
        ContentUris.appendId(this, startDate.toLong())
        ContentUris.appendId(this, endDate.toLong())
    }.build()

    // Recurring instances share an event id, so each event's key is built and stripped once.
    val stringCache = HashMap<Long?, String>()
    val eventsToSearch = CalendarDates.query(this, uri, null, null)
        .map { event ->
            val searchKey = stringCache.getOrPut(event.id) {
                listOfNotNull(event.title, event.location, event.description)
                    .joinToString("\n")
                    .let { SearchTermParser.stripDiacritics(it) }
            }
            SearchMatch(event, searchKey)
        }
    return eventsToSearch
}

/** An event with its folded title, place and notes, searched locally. */
class SearchMatch(@JvmField val event: CalendarEvent, @JvmField val searchKey: String)
