/*
 * Loads recent search queries on the IO dispatcher, then rebuilds the activity's recent-search
 * list on the calling context. The container is shown only when queries exist. Each query gets an
 * inflated row whose tap and fill button pass that query to listeners. The class exposes this as a
 * suspend block over a scope that the block does not use.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quaridor.calendar.home.CalendarSearchActivity
import com.emailonline.officemail.amoemail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun SearchRecentsCoroutine(activity: CalendarSearchActivity) {
    val queries = withContext(Dispatchers.IO) {
        CalendarSearchActivity.loadRecents(activity)
    }
    val binding = activity.binding
    binding.recentContainer.visibility = if (queries.isNotEmpty()) View.VISIBLE else View.GONE
    // Clearing first stops rows piling up when recents load again.
    binding.recentList.removeAllViews()
    val inflater = LayoutInflater.from(activity)
    for (q in queries) {
        // Passing false inflates with the parent's layout params but leaves attaching to the
        // addView call below.
        val row = inflater.inflate(R.layout.item_cal_search_recent, activity.binding.recentList, false)
        row.requireViewById<TextView>(R.id.tv_query).text = q
        row.setOnClickListener(RecentItemClickListener(0, activity, q))
        row.requireViewById<View>(R.id.btn_fill).setOnClickListener(RecentFillClickListener(activity, q))
        activity.binding.recentList.addView(row)
    }
}

/** The recent searches' load as a coroutine block (what CalendarSearchActivity launches). */
class SearchRecentsCoroutine(
    private val activity: CalendarSearchActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SearchRecentsCoroutine(activity)
    }
}
