package unnamed;

import android.view.View;

import com.emailonline.officemail.amoemail.R;

/** The views of one row of the push-link result (layout item_push_row). */
public final class PushRowBinding {
    public final View root;
    public final Object icon;
    public final Object title;
    public final Object subtitle;
    public final Object badge;

    private PushRowBinding(View root) {
        this.root = root;
        this.icon = root.findViewById(R.id.iv_push_row_icon);
        this.title = root.findViewById(R.id.tv_push_row_title);
        this.subtitle = root.findViewById(R.id.tv_push_row_sub);
        this.badge = root.findViewById(R.id.tv_push_row_badge);
    }

    public static PushRowBinding bind(View root) {
        return new PushRowBinding(root);
    }
}
