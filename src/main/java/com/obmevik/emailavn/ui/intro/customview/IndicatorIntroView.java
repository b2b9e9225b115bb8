/*
 * Draws five page dots and keeps the dot matching the current ViewPager page selected: initItems
 * collects the bound dots in order and selects the first, and setupWithViewPager adds a listener
 * that reselects on each page change.
 */
package com.obmevik.emailavn.ui.intro.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmevik.emailavn.ui.customview.BaseCustomView;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

public class IndicatorIntroView extends BaseCustomView {
    @BindView(R.id.item_1)
    View item1;
    @BindView(R.id.item_2)
    View item2;
    @BindView(R.id.item_3)
    View item3;
    @BindView(R.id.item_4)
    View item4;
    @BindView(R.id.item_5)
    View item5;

    ArrayList<View> itemViews;

    public IndicatorIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initItems() {
        itemViews = new ArrayList<>();
        itemViews.add(item1);
        itemViews.add(item2);
        itemViews.add(item3);
        itemViews.add(item4);
        itemViews.add(item5);

        // The first dot is selected up front because ViewPager does not report the initial page
        // through onPageSelected.
        item1.setSelected(true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.indicator_intro;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelected(position);
            }
        });
    }

    /**
     * Overloads rather than overrides View.setSelected(boolean); example: position 2 selects item3
     * and clears the rest, and a position of 5 or more clears all.
     */
    private void setSelected(int selectedPosition) {
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setSelected(i == selectedPosition);
        }
    }
}
