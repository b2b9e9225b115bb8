package unnamed;

import android.content.Intent;

import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;
import com.obmevik.emailavn.ui.main.MainActivity;

public final class BackPressCallback extends rn3 {

    public final DetailMailContainerActivity activity;

    public BackPressCallback(DetailMailContainerActivity detailMailContainerActivity) {
        super(true);
        this.activity = detailMailContainerActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        DetailMailContainerActivity detailMailContainerActivity = this.activity;
        if (detailMailContainerActivity.isTaskRoot()) {
            detailMailContainerActivity.startActivity(new Intent(detailMailContainerActivity, MainActivity.class));
            detailMailContainerActivity.closeDetail();
            return;
        }
        detailMailContainerActivity.finish();
    }
}
