/*
 * Shows four filter tabs (all, unread, flagged, with attachments) and reports the chosen
 * FilterType to a listener. initViews pairs the bound tabs with FilterType values by position. A
 * tap restyles every tab and then notifies the listener, while setCurrentFilterType restyles the
 * tabs without notifying anyone.
 */
package com.obmevik.emailavn.ui.main.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.obmevik.emailavn.common.FilterType;
import com.obmevik.emailavn.ui.customview.BaseCustomView;
import com.emailonline.officemail.amoemail.R;

public class FilterSelectorView extends BaseCustomView {

    @BindView(R.id.item_all) TextView itemAll;
    @BindView(R.id.unread) TextView unread;
    @BindView(R.id.flagged) TextView flagged;
    @BindView(R.id.attached) TextView attached;

    private FilterType[] filterTypes;
    TextView[] tabViews;
    public OnFilterItemClickListener listener;

    public FilterSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_filter_selector;
    }

    @Override
    protected void initViews() {
        // Both arrays must stay in the same order, because taps and setCurrentFilterType both go
        // by position: tabViews[i] stands for filterTypes[i].
        tabViews = new TextView[]{itemAll, unread, flagged, attached};
        filterTypes = new FilterType[]{FilterType.ALL, FilterType.UN_READ, FilterType.FLAGGED, FilterType.WITH_ATTACHMENTS};
        for (int i = 0; i < tabViews.length; i++) {
            // Each lambda gets its own final copy of i, so tapping the third tab calls
            // onItemClicked(2).
            final int index = i;
            tabViews[i].setOnClickListener(view -> onItemClicked(index));
        }

        setItemSelected(itemAll, true);
    }

    /**
     * Highlights only the tab whose FilterType matches; a value not in the array, such as null,
     * leaves every tab unselected. The listener is not called.
     */
    public void setCurrentFilterType(FilterType filterType) {
        for (int i = 0; i < filterTypes.length; i++) {
            setItemSelected(tabViews[i], filterType == filterTypes[i]);
        }
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A listener must be set before any tap, since it is called without a null check once the tabs
     * are restyled.
     */
    private void onItemClicked(int id) {
        for (int i = 0; i < tabViews.length; i++) {
            setItemSelected(tabViews[i], i == id);
        }
        listener.onFilterSelected(filterTypes[id]);
    }

    private void setItemSelected(TextView tvItem, boolean isSelected) {
        tvItem.setSelected(isSelected);
        if (isSelected) {
            tvItem.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvItem.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    public interface OnFilterItemClickListener {
        void onFilterSelected(FilterType filterType);
    }

}
