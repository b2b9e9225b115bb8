package unnamed;

import com.obmevik.emailavn.common.FilterType;

/** Told which filter the user picked for the mail list. */
public interface FilterListener {
    void onFilterSelected(FilterType filterType);
}
