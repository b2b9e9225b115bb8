package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.emailonline.officemail.amoemail.R;

/**
 * Views of view_signing_in, inflated into a SigningInView: the provider icon, the status lines,
 * the progress segments and the stage rows.
 */
public final class SigningInBinding {
    public final View root;
    public final ImageView providerIcon;
    public final TextView tvStatus;
    public final TextView tvStatusSub;
    public final LinearLayout segmentContainer;
    public final LinearLayout stageContainer;

    private SigningInBinding(View root) {
        this.root = root;
        this.providerIcon = root.findViewById(R.id.provider_icon);
        this.tvStatus = root.findViewById(R.id.tv_status);
        this.tvStatusSub = root.findViewById(R.id.tv_status_sub);
        this.segmentContainer = root.findViewById(R.id.segment_container);
        this.stageContainer = root.findViewById(R.id.stage_container);
    }

    public static SigningInBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new SigningInBinding(inflater.inflate(R.layout.view_signing_in, parent, true));
    }
}
