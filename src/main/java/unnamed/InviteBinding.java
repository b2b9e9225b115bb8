package unnamed;

import android.view.View;

import com.emailonline.officemail.amoemail.R;

/** The views of the push-link invitation (layout fragment_push_link_invite). */
public final class InviteBinding {
    public final View root;
    public final Object actionButton;
    public final Object progressBar;
    public final Object titleView;
    public final Object messageView;
    public final View skipButton;

    public InviteBinding(View root) {
        this.root = root;
        this.actionButton = root.findViewById(R.id.btn_push_invite_primary);
        this.progressBar = root.findViewById(R.id.progress_push_invite);
        this.titleView = root.findViewById(R.id.tv_push_invite_title);
        this.messageView = root.findViewById(R.id.tv_push_invite_message);
        this.skipButton = root.findViewById(R.id.btn_push_invite_skip);
    }
}
