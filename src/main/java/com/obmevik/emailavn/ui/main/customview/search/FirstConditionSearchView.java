/*
 * Shows a row of mutually exclusive search-field chips (all, from, to, subject, recent) and a
 * button that opens or closes the extra-conditions panel. Clicks arrive through onViewClicked.
 * Chip taps go to applySearchBy, and the button runs a three-way visibility toggle. applySearchBy
 * restyles every chip so that one is selected. When asked to notify, it reaches through the
 * listener, cast to SearchView, to swap the recent and second-condition panels, set the fragment's
 * dim and publish the choice to the fragment's view model. initViews selects ALL without
 * notifying, so setup changes only chip styles.
 */
package com.obmevik.emailavn.ui.main.customview.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmevik.emailavn.ui.main.SearchFragment;
import com.emailonline.officemail.amoemail.R;

import com.obmevik.emailavn.ui.customview.BaseCustomView;
import unnamed.ConditionListener;
import unnamed.SearchBy;

public class FirstConditionSearchView extends BaseCustomView {
    @BindView(R.id.btn_more_condition)
    ImageView btnMoreCondition;
    @BindView(R.id.tv_search_all)
    TextView tvSearchAll;
    @BindView(R.id.tv_search_from)
    TextView tvSearchFrom;
    @BindView(R.id.tv_search_recent)
    TextView tvSearchRecent;
    @BindView(R.id.tv_search_subject)
    TextView tvSearchSubject;
    @BindView(R.id.tv_search_to)
    TextView tvSearchTo;

    /**
     * Set by SearchView in setUpListeners and cast back to SearchView below, so a listener of any
     * other ConditionListener type makes a notifying click throw ClassCastException.
     */
    public ConditionListener listener;

    public FirstConditionSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used for user taps, so it always notifies, unlike initViews and SearchView.setSearchBy,
     * which pass false.
     */
    private void setSearchBy(SearchBy searchBy) {
        applySearchBy(searchBy, true);
    }

    @Override
    public final void initViews() {
        // Passing false means only the chip styles change here, with no panel, dim or view-model
        // update.
        applySearchBy(SearchBy.ALL, false);
    }

    public void setListener(ConditionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.first_condition_search;
    }

    @OnClick({R.id.tv_search_all, R.id.tv_search_from, R.id.tv_search_to, R.id.tv_search_subject, R.id.tv_search_recent, R.id.btn_more_condition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_all:
                setSearchBy(SearchBy.ALL);
                return;
            case R.id.tv_search_from:
                setSearchBy(SearchBy.FROM);
                return;
            case R.id.tv_search_to:
                setSearchBy(SearchBy.TO);
                return;
            case R.id.tv_search_subject:
                setSearchBy(SearchBy.SUBJECT);
                return;
            case R.id.tv_search_recent:
                setSearchBy(SearchBy.RECENT);
                return;
            case R.id.btn_more_condition:
                // Without a listener the button does nothing.
                if (listener != null) {
                    SearchView searchView = (SearchView) this.listener;
                    // Three states: if the recent panel is open, it is swapped for the second
                    // panel; if the second panel is hidden, it is shown; if it is shown, it is
                    // hidden. Opening rotates the arrow to 180 degrees and turns the dim on, and
                    // closing rotates it to 0 and turns the dim off.
                    if (searchView.recentSearchView.getVisibility() == View.VISIBLE) {
                        searchView.recentSearchView.setVisibility(View.GONE);
                        searchView.secondConditionSearchView.setVisibility(View.VISIBLE);
                        searchView.setButtonMoreConditionRotation(180.0F);
                        ((SearchFragment) searchView.listener).setDimVisible(true);
                        return;
                    } else if (searchView.secondConditionSearchView.getVisibility() != View.VISIBLE) {
                        searchView.secondConditionSearchView.setVisibility(View.VISIBLE);
                        searchView.setButtonMoreConditionRotation(180.0F);
                        ((SearchFragment) searchView.listener).setDimVisible(true);
                        return;
                    } else {
                        searchView.secondConditionSearchView.setVisibility(View.GONE);
                        searchView.setButtonMoreConditionRotation(0.0F);
                        ((SearchFragment) searchView.listener).setDimVisible(false);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * The animation runs to an absolute angle, so calling it twice with 180 leaves the arrow where
     * the first call put it.
     */
    public void setButtonMoreConditionRotation(float rotation) {
        btnMoreCondition.animate().rotation(rotation).start();
    }

    /**
     * Selected state and background always change together: a blue border when selected and a gray
     * one otherwise.
     */
    public final void setConditionSelected(TextView textView, boolean isSelected) {
        textView.setSelected(isSelected);
        if (isSelected) {
            textView.setBackground(getContext().getDrawable(R.drawable.rectangle_blue_border_normal_bkg));
        } else {
            textView.setBackground(getContext().getDrawable(R.drawable.rectangle_gray_border_nomal_bkg));
        }
    }

    /**
     * Every chip is compared with the same value, so one ends up selected; for example, FROM
     * selects tvSearchFrom and clears the other four.
     */
    public final void applySearchBy(SearchBy searchBy, boolean triggerListener) {
        setConditionSelected(this.tvSearchAll, searchBy == SearchBy.ALL);
        setConditionSelected(this.tvSearchTo, searchBy == SearchBy.TO);
        setConditionSelected(this.tvSearchFrom, searchBy == SearchBy.FROM);
        setConditionSelected(this.tvSearchSubject, searchBy == SearchBy.SUBJECT);
        setConditionSelected(this.tvSearchRecent, searchBy == SearchBy.RECENT);
        // With triggerListener false, as on startup or from SearchView.setSearchBy, the method
        // stops after restyling, so syncing chips from outside does not write back to the view
        // model.
        if (triggerListener && this.listener != null) {
            SearchView searchView = (SearchView) this.listener;
            // Recent searches replace the extra conditions panel while selected
            if (searchBy == SearchBy.RECENT) {
                searchView.recentSearchView.setVisibility(View.VISIBLE);
                // The list is reloaded from the database every time RECENT is applied with
                // notification.
                searchView.recentSearchView.getData();
                searchView.secondConditionSearchView.setVisibility(View.GONE);
                searchView.setButtonMoreConditionRotation(0.0F);
                ((SearchFragment) searchView.listener).setDimVisible(true);
            } else {
                searchView.recentSearchView.setVisibility(View.GONE);
                // The dim is cleared only when the second panel is also closed, because an open
                // second panel still needs it.
                if (searchView.secondConditionSearchView.getVisibility() != View.VISIBLE) {
                    ((SearchFragment) searchView.listener).setDimVisible(false);
                }
            }
            ((SearchFragment) searchView.listener).viewModel.searchBy.setValue(searchBy);
        }
    }
}
