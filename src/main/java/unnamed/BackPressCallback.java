package unnamed;

import com.obmevik.emailavn.ui.setting.SettingActivity;

public final class BackPressCallback extends BackCallback {
    public final Object target;

    // Selects which target handles the back press
    public final int kind;

    public BackPressCallback(BackHandler handler) {
        super(false);

        this.target = handler;
        this.kind = 0;
    }

    public BackPressCallback(SettingActivity activity) {
        super(true);

        this.target = activity;
        this.kind = 1;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0:
                BackHandler handler = (BackHandler) target;
                handler.handle();
                return;
            default:
                SettingActivity activity = (SettingActivity) target;
                activity.finish();
        }
    }
}
