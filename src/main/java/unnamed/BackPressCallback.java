/*
 * Handles the system back press for one of three owners, picked by the constructor used and
 * recorded in kind. A NavController pops its back stack, a settings screen finishes, and a mail
 * detail screen finishes or, when it is the root of its task, first opens the main screen so that
 * the back press lands there instead of leaving the task empty.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;

import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.ui.setting.SettingActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final Object target;

    // Selects which target handles the back press
    public final int kind;

    public BackPressCallback(NavController handler) {
        // The navigation variant starts disabled, so it handles nothing until setEnabled(true) is
        // called; both activity variants start enabled.
        super(false);

        this.target = handler;
        this.kind = 0;
    }

    public BackPressCallback(SettingActivity activity) {
        super(true);

        this.target = activity;
        this.kind = 1;
    }

    public BackPressCallback(DetailMailContainerActivity detailMailContainerActivity) {
        super(true);
        this.target = detailMailContainerActivity;
        this.kind = 2;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0:
                NavController handler = (NavController) target;
                handler.popBackStack();
                return;
            case 2:
                DetailMailContainerActivity detailMailContainerActivity = (DetailMailContainerActivity) target;
                if (detailMailContainerActivity.isTaskRoot()) {
                    detailMailContainerActivity.startActivity(new Intent(detailMailContainerActivity, MainActivity.class));
                    detailMailContainerActivity.closeActivity();
                    return;
                }
                detailMailContainerActivity.finish();
                return;
            // Kind 1 and any other value reach this branch, so the target must then be a
            // SettingActivity.
            default:
                SettingActivity activity = (SettingActivity) target;
                activity.finish();
        }
    }
}
