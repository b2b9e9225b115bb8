package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obmevik.emailavn.ui.customview.swipereveallayout.SwipeRevealLayout;
import com.emailonline.officemail.amoemail.R;

/**
 * Binds a mail row's views to MailAdapter.MailViewHolder and sends the taps on its container,
 * avatar and action buttons to the holder's onClick.
 */
public class MailAdapter$MailViewHolder_ViewBinding implements Unbinder {
    public MailAdapter.MailViewHolder target;
    public View[] clickViews;

    public MailAdapter$MailViewHolder_ViewBinding(MailAdapter.MailViewHolder target, View source) {
        this.target = target;
        target.rltMainContainer = ViewFinder.findRequiredView(source, "field 'rltMainContainer' and method 'onClick'", R.id.view_main_container);
        target.tvMailSender = ViewFinder.findRequiredViewAsType(source, R.id.tv_mail_sender, "field 'tvMailSender'", TextView.class);
        target.tvTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSubject = ViewFinder.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.imvAvatarLetter = ViewFinder.findRequiredViewAsType(source, R.id.imv_avatar_letter, "field 'imvAvatarLetter'", ImageView.class);
        target.imvAvatar = ViewFinder.findRequiredViewAsType(source, R.id.img_avatar, "field 'imvAvatar'", ImageView.class);
        target.tvShortMailContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_short_mail_content, "field 'tvShortMailContent'", TextView.class);
        target.imvStatus = ViewFinder.findRequiredViewAsType(source, R.id.imv_status, "field 'imvStatus'", ImageView.class);
        target.imgImportant = ViewFinder.findRequiredViewAsType(source, R.id.img_important, "field 'imgImportant' and method 'onClick'", ImageView.class);
        target.imvClip = ViewFinder.findRequiredViewAsType(source, R.id.imv_clip, "field 'imvClip'", ImageView.class);
        target.iconCheck = ViewFinder.findRequiredViewAsType(source, R.id.ic_check_item_inbox, "field 'iconCheck'", ImageView.class);
        target.swipeLayout = ViewFinder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRevealLayout.class);
        target.btnMarkRead = ViewFinder.findRequiredViewAsType(source, R.id.btn_read, "field 'btnMarkRead' and method 'onClick'", ImageView.class);
        target.tvInviteChip = ViewFinder.findViewAsType(source, R.id.tv_invite_chip, "field 'tvInviteChip'", TextView.class);
        clickViews = new View[]{
                target.rltMainContainer,
                target.btnMarkRead,
                ViewFinder.findRequiredView(source, "method 'onClick'", R.id.btn_delete),
                ViewFinder.findRequiredView(source, "method 'onClick'", R.id.btn_more),
                target.imgImportant,
                ViewFinder.findRequiredView(source, "method 'onClick'", R.id.rl_avatar_container)};
        for (View view : clickViews) {
            view.setOnClickListener(new ViewClickDispatcher(target, 4));
        }
    }

    @Override
    public void unbind() {
        MailAdapter.MailViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
