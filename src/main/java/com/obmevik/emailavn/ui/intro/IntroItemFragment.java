/*
 * Shows one intro page chosen by a position stored in its arguments. newInstance puts the position
 * in a Bundle, onCreateView binds the views, reads it back and fills two texts and two images from
 * parallel five-entry arrays at that index, and onDestroyView releases the bindings.
 */
package com.obmevik.emailavn.ui.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmevik.emailavn.ui.base.BaseFragment;
import com.emailonline.officemail.amoemail.R;

public class IntroItemFragment extends BaseFragment {
    public static final String BUNDLE_KEY_POSITION = "BUNDLE_KEY_POSITION";
    @BindView(R.id.img_center)
    ImageView imgCenter;
    @BindView(R.id.tv_intro_1)
    TextView tvIntro1;
    @BindView(R.id.tv_intro_2)
    TextView tvIntro2;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.img_blue)
    ImageView imgBlue;

    /**
     * Stays -1 until onCreateView reads the argument; bindContent runs only after that read.
     */
    private int position = -1;
    Unbinder unbinder;

    /**
     * The four arrays are parallel: entry i of each belongs to page i, so valid positions are 0 to
     * 4.
     */
    int[] centerImages = new int[]{
            2131231059,
            2131231060,
            2131231061,
            2131231062,
            2131231063,
    };

    int[] backgroundImages = new int[]{
            R.drawable.bg_color_banana_1,
            R.drawable.bg_color_banana_2,
            R.drawable.bg_color_banana_3,
            R.drawable.bg_color_banana_4,
            R.drawable.bg_color_banana_5,
    };

    int[] titles1 = new int[]{
            R.string.title_intro_1_1,
            R.string.title_intro_1_2,
            R.string.title_intro_1_3,
            R.string.title_intro_1_4,
            R.string.title_intro_1_5,
    };

    int[] titles2 = new int[]{
            R.string.title_intro_2_1,
            R.string.title_intro_2_2,
            R.string.title_intro_2_3,
            R.string.title_intro_2_4,
            R.string.title_intro_2_5,
    };

    public static Fragment newInstance(int position) {
        Fragment fragment = new IntroItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_POSITION, position);
        // Keeping the position in the arguments rather than a field lets it survive when the
        // system recreates the fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intro_item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        // getArguments() is null if the fragment was built without newInstance, and a position
        // outside 0 to 4 makes bindContent throw ArrayIndexOutOfBoundsException.
        position = getArguments().getInt(BUNDLE_KEY_POSITION);
        bindContent();
        return inflate;
    }

    private void bindContent() {
        // Example: position 2 shows title_intro_1_3, title_intro_2_3 and bg_color_banana_3 with
        // the third center image.
        tvIntro1.setText(titles1[position]);
        tvIntro2.setText(titles2[position]);
        imgBackground.setImageResource(backgroundImages[position]);
        imgCenter.setImageResource(centerImages[position]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
