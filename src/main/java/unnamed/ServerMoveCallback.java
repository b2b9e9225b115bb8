package unnamed;

import com.obmevik.emailavn.common.BaseApplication;
import com.obmevik.emailavn.utils.Utils;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

/** Result of a server move started by ActionWithMailHelper: a failure is shown. */
public final class ServerMoveCallback extends RequestCallback {
    @Override
    public void onDeleteFailed(ArrayList emails, String error) {
        Utils.showToast(BaseApplication.Companion.getContext(),
                BaseApplication.Companion.getContext().getString(R.string.str_failed_to_delete_email) + " " + error);
    }
}
