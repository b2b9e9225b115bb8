/*
 * A settings row view that shows an icon, a title and an optional switch, configured from XML
 * attributes. readAttributes copies three styled-attribute values into fields, and setupViews
 * pushes them into the bound views, so it needs both done first. setChecked later changes only the
 * switch's checked state.
 */
package com.obmevik.emailavn.ui.setting.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.emailonline.officemail.amoemail.R;

import com.obmevik.emailavn.ui.customview.BaseCustomView;
import unnamed.Styleables;

public class ItemSetting extends BaseCustomView {
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.switcher)
    protected Switch switcher;
    public String title = "";
    public int iconResId;
    public boolean switchVisible = false;

    public ItemSetting(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override public int getLayoutResource() {
        return R.layout.item_setting;
    }

    @Override
    public final void readAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet,
                Styleables.ItemSetting, 0, 0);
        try {
            // TypedArray.getString returns null when the attribute is absent, which replaces the
            // empty default.
            title = typedArray.getString(2);
            // A missing icon attribute yields -1, which setupViews passes unchanged to
            // setImageResource.
            iconResId = typedArray.getResourceId(1, -1);
            switchVisible = typedArray.getBoolean(0, false);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            typedArray.recycle();
        }
    }

    @Override public final void setupViews() {
        this.tvTitle.setText(title);
        this.imgIcon.setImageResource(iconResId);
        // Without the switch attribute the switch is GONE, so it takes no space in the row.
        this.switcher.setVisibility(switchVisible ? View.VISIBLE : View.GONE);
    }

    public void setChecked(boolean check) {
        this.switcher.setChecked(check);
    }
}
