/*
 * Selectable filter item. initAttrs reads a title, two icon resources and a starting selected flag
 * from XML. updateView applies the title and then setSelected, which swaps the icon, text color
 * and background between the two states. The selected field follows every setSelected call, so the
 * last state can be read back.
 */
package com.obmevik.emailavn.ui.main.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.emailonline.officemail.amoemail.R;

import unnamed.AppUtils;
import com.obmevik.emailavn.ui.customview.BaseCustomView;
import unnamed.Styleables;

public class ItemFilterTypeSelector extends BaseCustomView {

    @BindView(R.id.item_container)
    ConstraintLayout itemContainer;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Starts empty, but initAttrs overwrites it, with null when the title attribute is missing.
     */
    public String title = "";
    public int unselectedIconRes, selectedIconRes;
    public boolean selected;

    public ItemFilterTypeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.ITEM_FILTER_TYPE_SELECTOR, 0, 0);
        try {
            // Attribute indices: 3 is the title, 0 the unselected icon, 1 the selected icon and 2
            // the selected flag; missing icons fall back to -1.
            this.title = typedArray.getString(3);
            this.unselectedIconRes = typedArray.getResourceId(0, -1);
            this.selectedIconRes = typedArray.getResourceId(1, -1);
            this.selected = typedArray.getBoolean(2, false);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public final void updateView() {
        tvTitle.setText(title);
        // The unselected icon is set first; setSelected replaces it if the item starts selected.
        imgIcon.setImageResource(unselectedIconRes);
        setSelected(selected);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_filter_type_selector;
    }

    @Override
    public void setSelected(boolean selected) {
        // The state is kept in this field; the method does not call the View implementation.
        this.selected = selected;
        if (selected) {
            imgIcon.setImageResource(selectedIconRes);
            // Selected text takes the theme's colorPrimary, so it follows the active theme.
            tvTitle.setTextColor(AppUtils.getThemeColor(getContext(), com.core.support.baselib.R.attr.colorPrimary));
            itemContainer.setBackgroundResource(R.drawable.bg_item_filter_selector_selected);
        } else {
            imgIcon.setImageResource(unselectedIconRes);
            tvTitle.setTextColor(getResources().getColor(R.color.filter_selector_default_text_color));
            itemContainer.setBackgroundColor(getResources().getColor(R.color.white));
            itemContainer.setBackgroundResource(R.drawable.bg_item_filter_selector_normal);
        }
    }
}
