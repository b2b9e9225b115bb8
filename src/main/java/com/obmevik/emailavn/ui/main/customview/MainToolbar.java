/*
 * Toolbar view for the main screen. It shows the title, the last sync text and the calendar day,
 * and routes button clicks to the hosting MainActivity through onViewClicked. The calendar button
 * opens the calendar, and the filter button and last sync text open FilterSelectorDialogFragment.
 * The search button adds SearchFragment to the activity's search container on the back stack. The
 * click handlers cast listener to MainActivity, so setToolBarListener must receive that activity
 * before any click.
 */
package com.obmevik.emailavn.ui.main.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.ui.main.SearchFragment;
import com.obmevik.emailavn.ui.main.dialog.FilterSelectorDialogFragment;
import com.emailonline.officemail.amoemail.R;

import com.obmevik.emailavn.ui.customview.BaseCustomView;
import unnamed.ToolbarListener;

public class MainToolbar extends BaseCustomView {
    /**
     * Set through setToolBarListener; it must be a MainActivity, because the calendar, filter and
     * search branches cast it.
     */
    public ToolbarListener listener;

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.tool_bar_container)
    Toolbar toolBar;
    @BindView(R.id.tv_last_sync)
    TextView tvLastSync;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public MainToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar getToolBar() {
        return toolBar;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.tool_bar_main;
    }

    @Override
    public final void updateView() {
    }

    public final void setCalendarDay(int day, boolean hasEvent) {
        // Looked up on each call and checked for null, so the method does nothing when the layout
        // lacks these views.
        TextView tvDay = findViewById(R.id.tv_calendar_day);
        View vDot = findViewById(R.id.v_calendar_dot);
        if (tvDay != null) {
            tvDay.setText(String.valueOf(day));
        }
        if (vDot != null) {
            vDot.setVisibility(hasEvent ? View.VISIBLE : View.GONE);
        }
    }

    public void setToolBarListener(ToolbarListener listener) {
        this.listener = listener;
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_calendar:
                ((MainActivity) listener).openCalendar("toolbar");
                break;
            case R.id.btn_filter:
            // Both views open the same filter dialog, wired to the activity's filterListener.
            case R.id.tv_last_sync: {
                MainActivity activity = (MainActivity) listener;
                FilterSelectorDialogFragment dialog = new FilterSelectorDialogFragment();
                dialog.listener = activity.filterListener;
                dialog.show(activity.getSupportFragmentManager(), "");
                break;
            }
            case R.id.btn_search: {
                FragmentActivity activity = (MainActivity) listener;
                SearchFragment searchFragment = new SearchFragment();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Put on the back stack, so Back removes the search screen again.
                transaction.addToBackStack("");
                // Operation 1 adds the fragment to the container
                transaction.add(R.id.fl_fragment_search_container, searchFragment, null);
                transaction.commit();
                break;
            }
            // Any other ID does nothing here.
            default:
                break;
        }
    }

    public void setLastSync(String lastSync) {
        // Null or empty text hides the label instead of showing a blank one.
        if (TextUtils.isEmpty(lastSync)) {
            tvLastSync.setVisibility(View.GONE);
        } else {
            tvLastSync.setVisibility(View.VISIBLE);
            tvLastSync.setText(lastSync);
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
