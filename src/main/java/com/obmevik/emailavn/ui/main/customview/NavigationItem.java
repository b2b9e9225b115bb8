/*
 * Builds one navigation row from an icon, a tint and a title, inflated from item_navigation and
 * bound with ButterKnife. Values read by loadAttributes are pushed into the views by initView, and
 * the public setters change the views afterwards. A value of -1 in a resource field means none and
 * is skipped.
 */
package com.obmevik.emailavn.ui.main.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.emailonline.officemail.amoemail.R;

import com.obmevik.emailavn.ui.customview.BaseCustomView;
import unnamed.Logger;
import unnamed.StyleableAttrs;

public class NavigationItem extends BaseCustomView {

    public int iconResId;
    public String title;
    /**
     * Color resource id, not a color value, used as the icon's color filter, or -1 for no tint.
     */
    public int tintResId;


    @BindView(R.id.nav_icon)
    ImageView navIcon;
    @BindView(R.id.nav_text)
    TextView navText;

    public NavigationItem(Context context) {
        super(context);

        // If inflation runs out of memory, binding is skipped and navIcon and navText stay null,
        // though the setters need them bound; finishAffinity closes the hosting activity and those
        // below it in its task.
        try {
            LayoutInflater.from(context).inflate(getLayoutResource(), this, true);
        } catch (OutOfMemoryError outOfMemoryError) {
            Logger.log(new Object[]{"BaseCustomView", "BaseCustomView: OOM"});
            outOfMemoryError.printStackTrace();
            if (context instanceof Activity)
                ((Activity) context).finishAffinity();
            iconResId = -1;
            title = "";
            tintResId = -1;
            return;
        }
        ButterKnife.bind(this, this);
        initView();
        // These fields are set only after inflation, binding and initView have run, so initView
        // reads their default values here.
        iconResId = -1;
        title = "";
        tintResId = -1;
    }

    public NavigationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These run after the superclass constructor has returned, so any value set during that
        // constructor is replaced here.
        iconResId = -1;
        title = "";
        tintResId = -1;
    }

    @Override
    public final void loadAttributes(AttributeSet attrs) {
        // Indexes 0, 1 and 2 of NAVIGATION_ITEM hold the icon, the title and the tint; a missing
        // resource attribute yields -1 and a missing title yields null. The recycle in finally
        // releases the TypedArray even if a read throws.
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.NAVIGATION_ITEM, 0, 0);
        try {
            this.iconResId = a.getResourceId(0, -1);
            this.title = a.getString(1);
            this.tintResId = a.getResourceId(2, -1);
        } finally {
            a.recycle();
        }
    }

    @Override
    public final void initView() {
        // Any exception, such as an unbound view or an unknown resource id, is swallowed, which
        // leaves the row partly filled.
        try {
            if (this.iconResId!= -1) {
                this.navIcon.setImageDrawable(getResources().getDrawable(this.iconResId));
            }

            if (this.tintResId != -1) {
                this.navIcon.setColorFilter(getResources().getColor(this.tintResId));
            }

            this.navText.setText(this.title);
        } catch (Exception ignored) {}
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_navigation;
    }

    /**
     * The badge view is looked up on every call, and the call does nothing if the layout lacks it;
     * for example "3" shows the badge, while null or an empty string hides it with GONE.
     */
    public void setBadge(String s) {
        TextView tv = findViewById(R.id.nav_badge);
        if (tv == null) return;
        tv.setText(s);
        tv.setVisibility(s != null && !s.isEmpty() ? VISIBLE : GONE);
    }

    /**
     * -1 is ignored and the current icon stays.
     */
    public void setNavIcon(int navIconResId) {
        if (navIconResId != -1) {
            this.navIcon.setImageResource(navIconResId);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Forces a redraw so the new selected state shows at once.
        super.invalidate();
    }

    public void setTint(int tintResId) {
        if (tintResId != -1) {
            this.navIcon.setColorFilter(getResources().getColor(tintResId));
        }
    }

    /**
     * Changes only the shown text; the title field, and so getTitle, keep the earlier value.
     */
    public void setTitle(String s) {
        this.navText.setText(s);
    }
}
