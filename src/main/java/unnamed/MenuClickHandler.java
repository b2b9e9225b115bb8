package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.obmevik.emailavn.common.ActionEvent;
import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;

/**
 * The detail screen's toolbar menu (moved out of MultiCallbackAdapter): create-event opens the
 * event sheet, the mail actions go to the shown page through the view model.
 */
public final class MenuClickHandler implements Toolbar.OnMenuItemClickListener {
    public final Object host;

    public MenuClickHandler(DetailMailContainerActivity activity) {
        this.host = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DetailMailContainerActivity detailMailContainerActivity = (DetailMailContainerActivity) this.host;
        int defaultValue = DetailMailContainerActivity.defaultValue;
        int itemId = menuItem.getItemId();
        int createEventId = com.emailonline.officemail.amoemail.R.id.action_create_event;
        // Create-event is handled on its own. Other ids map to an ActionEvent, and unknown ids
        // dispatch null.
        if (itemId == createEventId) {
            detailMailContainerActivity.addEventToCalendar();
        } else {
            int selectedId = menuItem.getItemId();
            ActionEvent actionEvent;
            switch (selectedId) {
                case com.emailonline.officemail.amoemail.R.id.action_delete: {
                    actionEvent = ActionEvent.DELETE;
                    break;
                }
                case com.emailonline.officemail.amoemail.R.id.action_flag: {
                    actionEvent = ActionEvent.FLAGGED;
                    break;
                }
                case com.emailonline.officemail.amoemail.R.id.action_move: {
                    actionEvent = ActionEvent.MOVE;
                    break;
                }
                case com.emailonline.officemail.amoemail.R.id.action_read: {
                    actionEvent = ActionEvent.READ;
                    break;
                }
                case com.emailonline.officemail.amoemail.R.id.action_spam: {
                    actionEvent = ActionEvent.SPAM;
                    break;
                }
                default: {
                    actionEvent = null;
                    break;
                }
            }
            detailMailContainerActivity.viewModel.actions.setValue(actionEvent);
        }
        // Always reports the click as handled, even for ids that matched nothing.
        return true;
    }
}
