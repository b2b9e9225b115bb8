package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** SwipeRefreshLayout's pull-to-refresh listener under the name the list fragments implement. */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
