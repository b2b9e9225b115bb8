/*
 * Binds an IntroActivity to its layout: the constructor fills the pager, indicator and two text
 * fields from the source hierarchy and sends clicks on the next and skip views to the same
 * onViewClicked. unbind reverses this, clearing the activity's fields and the listeners; it keeps
 * its own references to the two clickable views so it can detach them after the fields are gone.
 */
package com.obmevik.emailavn.ui.intro;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmevik.emailavn.ui.intro.customview.IndicatorIntroView;
import com.emailonline.officemail.amoemail.R;

public class IntroActivity_ViewBinding implements Unbinder {
    private IntroActivity target;

    private View viewNextIntro;
    private View viewSkipIntro;

    public IntroActivity_ViewBinding(final IntroActivity target, View source) {
        this.target = target;

        target.viewPagerIntro = Utils.findRequiredViewAsType(source, R.id.view_pager_intro, "field 'viewPagerIntro'", ViewPager.class);
        target.indicatorIntro = Utils.findRequiredViewAsType(source, R.id.indicator_intro, "field 'indicatorIntro'", IndicatorIntroView.class);
        // The next view serves both as the tvNextIntro field and as a click source, so it is found
        // once, cast to TextView, and kept in viewNextIntro; a missing view or wrong type throws
        // with the quoted description.
        View view = Utils.findRequiredView(source, R.id.view_next_intro, "field 'tvNextIntro' and method 'onViewClicked'");
        target.tvNextIntro = Utils.castView(view, R.id.view_next_intro, "field 'tvNextIntro'", TextView.class);
        viewNextIntro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onViewClicked switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip_intro, "field 'tvSkipIntro' and method 'onViewClicked'");
        target.tvSkipIntro = Utils.castView(view, R.id.tv_skip_intro, "field 'tvSkipIntro'", TextView.class);
        viewSkipIntro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntroActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPagerIntro = null;
        target.indicatorIntro = null;
        target.tvNextIntro = null;
        target.tvSkipIntro = null;

        viewNextIntro.setOnClickListener(null);
        viewNextIntro = null;
        viewSkipIntro.setOnClickListener(null);
        viewSkipIntro = null;
    }
}
