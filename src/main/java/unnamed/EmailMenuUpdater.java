/*
 * Keeps the email detail screen's menu in line with the observed email and the view model's folder
 * type. On each non-null value it sets the visibility of the move, flag and spam items and picks
 * the spam item's title. It then tints the flag icon by the flagged state. A null value leaves the
 * menu as it was.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;
import com.obmevik.emailavn.utils.EmailUtils;
import com.emailonline.officemail.amoemail.R;
import androidx.lifecycle.Observer;

public final class EmailMenuUpdater implements Observer<Object> {
    public final DetailMailContainerActivity activity;

    public EmailMenuUpdater(DetailMailContainerActivity detailMailContainerActivity) {
        this.activity = detailMailContainerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        boolean isCurrentEmailNormalFolder;
        Email email = (Email) obj;
        boolean isSpamFolder = false;
        if (email == null) {
            int i = DetailMailContainerActivity.defaultValue;
            return;
        }
        DetailMailContainerActivity detailMailContainerActivity = this.activity;
        isCurrentEmailNormalFolder = EmailUtils.isNotHiddenTypeB(detailMailContainerActivity.viewModel.folderType);
        // Move is shown only for folder types that pass isNotHiddenTypeB; the flag item is hidden
        // for every email.
        ImageLoader.setVisible(isCurrentEmailNormalFolder, detailMailContainerActivity.moveMenuItem);
        ImageLoader.setVisible(false, detailMailContainerActivity.flagMenuItem);
        ImageLoader.setVisible(EmailUtils.isNotHiddenTypeA(detailMailContainerActivity.viewModel.folderType), detailMailContainerActivity.spamMenuItem);
        // Folder type 4 switches the spam item to its report-not-spam title; any other type keeps
        // report-spam.
        if (detailMailContainerActivity.viewModel.folderType == 4) {
            isSpamFolder = true;
        }
        MenuItem menuItem = detailMailContainerActivity.spamMenuItem;
        // Each menu item is null-checked before its title or icon is touched.
        if (menuItem != null) {
            menuItem.setTitle(isSpamFolder ? R.string.str_report_not_spam : R.string.str_report_spam);
        }
        // The flag state comes from the view model's current value, not from the value passed to
        // onChanged.
        Email currentEmail = (Email) detailMailContainerActivity.viewModel.resultLiveData.getValue();
        boolean isFlagged = currentEmail.isFlagged;
        MenuItem menuItem2 = detailMailContainerActivity.flagMenuItem;
        if (menuItem2 != null) {
            Drawable drawable = menuItem2.getIcon();
            if (drawable != null) {
                // mutate gives this icon its own drawable state, so the color filter does not
                // spread to other users of the same drawable.
                drawable.mutate();
                // Flagged emails get a yellow tint and all others white, painted over the icon
                // with SRC_ATOP.
                int colorRes = R.color.yellow;
                if (!isFlagged) {
                    colorRes = R.color.white;
                }
                drawable.setColorFilter(detailMailContainerActivity.getResources().getColor(colorRes), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
