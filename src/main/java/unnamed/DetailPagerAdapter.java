package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obmevik.emailavn.ui.detail.DetailMailItemFragment;

import java.util.ArrayList;

/** Pages of the mail detail pager: one DetailMailItemFragment per mail, a FullNativeAdFragment per ad page. */
public final class DetailPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<PagerItem> items = new ArrayList<>();

    public DetailPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        PagerItem item = items.get(position);
        if (item instanceof EmailPageItem) {
            DetailMailItemFragment fragment = new DetailMailItemFragment();
            Bundle args = new Bundle();
            args.putInt("BUNDLE_KEY_POSITION", ((EmailPageItem) item).index);
            fragment.setArguments(args);
            return fragment;
        }
        return new FullNativeAdFragment();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
