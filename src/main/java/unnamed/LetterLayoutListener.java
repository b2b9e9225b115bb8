package unnamed;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.obmevik.emailavn.ui.detail.customview.MultiLetterMailsView;
import com.obmevik.emailavn.ui.detail.customview.MyLetterTextView;

/**
 * Once the chips have been laid out in the hidden container, takes their widths and the view's
 * width, moves the chips out of the container and lets the view arrange them in rows.
 */
public final class LetterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MultiLetterMailsView view;
    public final RelativeLayout container;

    public LetterLayoutListener(MultiLetterMailsView view, RelativeLayout container) {
        this.view = view;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        view.maxWidth = view.getWidth();
        for (Object item : view.listItems) {
            MyLetterTextView chip = (MyLetterTextView) item;
            chip.size = chip.getWidth();
        }
        container.removeAllViews();
        view.removeView(container);
        MultiLetterMailsView.arrangeItems(view);
    }
}
