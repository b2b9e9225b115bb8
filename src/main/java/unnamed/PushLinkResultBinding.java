package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/** The views of the push-link result screen (layout fragment_push_link_result). */
public final class PushLinkResultBinding {
    public final RelativeLayout root;
    public final MaterialButton primaryButton;
    public final ImageView iconView;
    public final LinearLayout blockedLayout;
    public final FrameLayout ringLayout;
    public final ProgressBar progressBar;
    public final PushRowBinding pushRow;
    public final PushRowBinding mailRow;
    public final PushRowBinding syncRow;
    public final TextView openSettingsView;
    public final TextView errorCodeView;
    public final TextView secondaryButton;
    public final TextView subtitleView;
    public final TextView titleView;

    public PushLinkResultBinding(RelativeLayout root, MaterialButton primaryButton, ImageView iconView,
                                 LinearLayout blockedLayout, FrameLayout ringLayout, ProgressBar progressBar,
                                 PushRowBinding pushRow, PushRowBinding mailRow, PushRowBinding syncRow,
                                 TextView openSettingsView, TextView errorCodeView, TextView secondaryButton,
                                 TextView subtitleView, TextView titleView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.blockedLayout = blockedLayout;
        this.ringLayout = ringLayout;
        this.progressBar = progressBar;
        this.pushRow = pushRow;
        this.mailRow = mailRow;
        this.syncRow = syncRow;
        this.openSettingsView = openSettingsView;
        this.errorCodeView = errorCodeView;
        this.secondaryButton = secondaryButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
