package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.base.ConfirmDialogFragment;
import com.obmevik.emailavn.ui.changetheme.ChangeThemeActivity;
import com.obmevik.emailavn.ui.detail.downloadattachment.DownloadAttachmentActivity;
import com.obmevik.emailavn.ui.dialog.changelanguage.ChangeLanguageDialogFragment;
import com.obmevik.emailavn.ui.main.customview.MainToolbar;
import com.obmevik.emailavn.ui.setting.ChangeSignatureActivity;
import com.obmevik.emailavn.ui.setting.SettingActivity;

/** Hands taps on bound views, one at a time, to their screen's click handler; kind picks the screen. */
public final class ButtonClickListener extends DebouncedClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        switch (kind) {
            case 0:
                ((ConfirmDialogFragment) target).onTvOkClicked();
                return;
            case 1:
                ((DownloadAttachmentActivity) target).onClick(view);
                return;
            case 2:
                ((ChangeSignatureActivity) target).onViewClicked();
                return;
            case 4:
                ((SettingActivity) target).onViewClicked(view);
                return;
            case 5:
                ((ChangeThemeActivity) target).onViewClicked();
                return;
            case 6:
                ((ChangeLanguageDialogFragment) target).onViewClicked(view);
                return;
            default:
                // Kind 3: MainToolbar.
                ((MainToolbar) target).onViewClicked(view);
        }
    }
}
