package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.compose.ComposeMailActivity;

/** Click of the compose screen's "show the quoted mail" button (kind 1). */
public final class ShowDetailClickListener extends DebouncedClickListener {
    public final Object target;
    public final int kind;

    public ShowDetailClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        ((ComposeMailActivity) target).onClickShowAttachedMail();
    }
}
