package unnamed;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.ui.main.SearchFragment;

import java.util.List;

/** Shows what a search on the server found in the search screen's list. */
public final class SearchPresenter {
    public final SearchFragment fragment;

    public SearchPresenter(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onServerResults(List<Email> emails) {
        fragment.hideHorizontalRefreshView();
        // The view may be gone when the server answers after the screen was closed.
        if (fragment.recyclerView != null) {
            fragment.onListMailsChanged(emails);
        }
    }
}
