package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.compose.customview.ReceptionInputView;
import com.obmevik.emailavn.ui.main.customview.manageaccount.ManageAccountOnNavigationView;

/** Click of a bound view; kind 3: the drawer's add-account button, kind 5: the dropdown arrow of a recipient row. */
public final class BindingClickListener extends DebouncedClickListener {
    public final Object target;
    public final int kind;

    public BindingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (kind == 3) {
            ((ManageAccountOnNavigationView) target).onViewClicked(view);
            return;
        }
        ((ReceptionInputView) target).onViewClicked();
    }
}
