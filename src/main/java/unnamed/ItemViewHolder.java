package unnamed;

import android.view.View;

public final class ItemViewHolder extends androidx.recyclerview.widget.u {
    public ItemViewHolder(View view) {
        super(view);
    }
}
