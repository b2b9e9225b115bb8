package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

/** Shared set-up of a person's name and address texts. */
public final class ViewGroupUtils {
    private ViewGroupUtils() {
    }

    /** Each text keeps to one line and ends in "…" when it is too long. */
    public static void bind(TextView... views) {
        for (TextView view : views) {
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
