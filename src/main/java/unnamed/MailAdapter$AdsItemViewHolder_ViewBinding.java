package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Binds a native ad row's frame and shimmer to MailAdapter.AdsItemViewHolder. */
public class MailAdapter$AdsItemViewHolder_ViewBinding implements Unbinder {
    public MailAdapter.AdsItemViewHolder target;

    public MailAdapter$AdsItemViewHolder_ViewBinding(MailAdapter.AdsItemViewHolder target, View source) {
        this.target = target;
        target.frAds = ViewFinder.findRequiredViewAsType(source, R.id.fr_ads_container, "field 'frAds'", FrameLayout.class);
        target.shimmer = ViewFinder.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmer'", ShimmerFrameLayout.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
