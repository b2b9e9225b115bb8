/*
 * Runs a paged intro: onCreate inflates the layout, binds views, attaches the pager adapter and
 * indicator, then adds the page listener that restyles the next and skip buttons. The next button
 * advances one page or, on the last page, leaves the intro, while skip leaves at once. Leaving
 * records that the intro was shown, opens sign-in with a fade and closes the task's activities so
 * back does not return here.
 */
package com.obmevik.emailavn.ui.intro;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import core.common.app.utils.SignInConfigStore;

import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.ui.intro.customview.IndicatorIntroView;
import com.obmevik.emailavn.ui.signin.SignInActivity;
import com.emailonline.officemail.amoemail.R;

/**
 * show a tutorial (intro) of the app
 */
public class IntroActivity extends BaseActivity {

    @BindView(R.id.view_pager_intro)
    ViewPager viewPagerIntro;

    @BindView(R.id.indicator_intro)
    IndicatorIntroView indicatorIntro;

    @BindView(R.id.view_next_intro)
    TextView tvNextIntro;

    @BindView(R.id.tv_skip_intro)
    TextView tvSkipIntro;

    private IntroPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);

        // The adapter is set before setupPageListener runs, because the listener reads
        // pagerAdapter.getCount() on every page change.
        setupViewPager();

        setupPageListener();
    }

    private void navigateToGetStarted() {
        SignInConfigStore.setIntroShown(true);
        openActivity(SignInActivity.class);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // finishAffinity closes this activity and those below it in the task, so back from sign-in
        // exits instead of reopening the intro.
        finishAffinity();
    }

    /**
     * listen each page's change to handle next button and skip button
     */
    private void setupPageListener() {
        viewPagerIntro.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The last page swaps the arrow icon for the get-started text and fades it in over
                // one second; earlier pages restore skip and the icon-only arrow.
                if (position == (pagerAdapter.getCount() - 1)) {
                    // last page
                    tvSkipIntro.setVisibility(View.INVISIBLE);
                    tvNextIntro.setText(R.string.get_started);
                    tvNextIntro.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvNextIntro.setAlpha(0);
                    tvNextIntro.animate().alpha(1).setDuration(1000).start();
                } else {
                    tvSkipIntro.setVisibility(View.VISIBLE);
                    tvNextIntro.setText("");
                    tvNextIntro.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_keyboard_arrow_right_24px,
                            0,
                            0,
                            0);
                }
            }
        });
    }

    @OnClick({R.id.view_next_intro, R.id.tv_skip_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_next_intro:
                showNextIntro();
                break;
            case R.id.tv_skip_intro:
                navigateToGetStarted();
                break;
        }
    }

    private void setupViewPager() {
        pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager());
        viewPagerIntro.setAdapter(pagerAdapter);
        indicatorIntro.setupWithViewPager(viewPagerIntro);
    }

    /**
     * show next intro
     */
    private void showNextIntro() {
        int currentPager = viewPagerIntro.getCurrentItem();

        // Example: with a count of 5, item 3 scrolls smoothly to 4, while item 4 equals count - 1
        // and leaves the intro.
        if (currentPager < pagerAdapter.getCount() - 1) {
            viewPagerIntro.setCurrentItem(currentPager + 1, true);
        } else {
            // the last intro page
            navigateToGetStarted();
        }
    }
}
