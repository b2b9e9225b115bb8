/*
 * Dropdown popup for a spinner view: it anchors to the spinner, sizes itself from the spinner's
 * requested drop-down width and padding, and selects and checks the spinner's current item when
 * shown. updateWidth runs before show so the content width and horizontal offset are in place, and
 * setAdapter keeps the typed adapter that updateWidth measures. Layout and dismiss listeners are
 * attached only when a show call opens a popup that was closed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.core.support.baselib.R;

public final class SpinnerPopup extends ListPopupWindowBase implements PopupInterface {

    public final SpinnerView spinner;
    public SpinnerListAdapter adapter;
    public CharSequence prompt;
    public final Rect tempRect = new Rect();
    public int horizontalOffset;

    public SpinnerPopup(SpinnerView spinnerView, Context context, AttributeSet attr) {
        super(context, attr, R.attr.spinnerStyle, 0);
        spinner = spinnerView;
        anchorView = spinnerView;
        // Modal and focusable, so the popup takes input while it is open.
        modal = true;
        popup.setFocusable(true);
        itemClickListener = new ItemClickListener(this);
    }

    @Override
    public final CharSequence getPrompt() {
        return prompt;
    }

    @Override
    public final void setPrompt(CharSequence prompt) {
        this.prompt = prompt;
    }

    @Override
    public final void setHorizontalOffset(int i) {
        horizontalOffset = i;
    }

    @Override
    public final void showWithAlignment(int direction, int alignment) {
        PopupWindow popupWindow = popup;
        // Captured before show, because show makes isShowing true and this value later decides
        // whether listeners are added.
        int isShown = popupWindow.isShowing() ? 1 : 0;
        updateWidth();
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, which keeps the soft keyboard from
        // interacting with the list.
        popupWindow.setInputMethodMode(2);
        show();
        DropDownList adapter = dropDownList;
        adapter.setChoiceMode(1);
        adapter.setTextDirection(direction);
        adapter.setTextAlignment(alignment);
        int i = spinner.getSelectedItemPosition();
        DropDownList list = dropDownList;
        // The selection is applied only when the popup is showing and has a list; the item is
        // checked only when the list has a choice mode.
        if (popupWindow.isShowing() && list != null) {
            list.setListSelectionHidden(false);
            list.setSelection(i);
            if (list.getChoiceMode() != 0) {
                list.setItemChecked(i, true);
            }
        }
        // Skipped when the popup was already showing, so repeated calls add no extra layout
        // listeners. The dismiss listener gets the same layout listener instance.
        if (isShown == 0) {
            ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
            if (viewTreeObserver != null) {
                GlobalLayoutListener globalLayoutListener = new GlobalLayoutListener(this, 0);
                viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
                popupWindow.setOnDismissListener(new DismissListener(this, globalLayoutListener));
            }
        }
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        // Throws ClassCastException for any adapter that is not a SpinnerListAdapter; the typed
        // reference is what updateWidth measures.
        adapter = (SpinnerListAdapter) listAdapter;
    }

    public final void updateWidth() {
        SpinnerView view = spinner;
        Rect rect = view.paddingRect;
        PopupWindow popupWindow = popup;
        Drawable background = popupWindow.getBackground();
        int dropDownHorizontalOffset;
        if (background != null) {
            // The popup background's padding is read into the spinner's shared paddingRect.
            // Without a background, the rect is zeroed so it neither shifts the popup nor lowers
            // the width cap.
            background.getPadding(rect);
            boolean flag = Flags2.enabled;
            int layoutDirection = view.getLayoutDirection();
            // Layout direction 1 is right-to-left, where the offset moves right by the
            // background's right padding; left-to-right moves left by its left padding.
            if (layoutDirection == 1) {
                dropDownHorizontalOffset = rect.right;
            } else {
                dropDownHorizontalOffset = -rect.left;
            }
        } else {
            int i = 0;
            rect.left = i;
            dropDownHorizontalOffset = i;
            rect.right = i;
        }

        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        int width = view.getWidth();
        int widthMeasureSpec = view.requestedDropDownWidth;
        // For -2 the width follows the measured content, capped at the display width minus
        // background padding but never below the spinner's inner width. Example: content 500,
        // display 1080, background padding 8 and 8, spinner 300 wide with padding 16 and 16 gives
        // min(500, 1064) = 500, then max(500, 268) = 500.
        if (widthMeasureSpec == -2) {
            int contentWidth = view.measureContentWidth(adapter, popupWindow.getBackground());
            Context context = view.getContext();
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int windowWidth = displayMetrics.widthPixels;
            int screenWidth = windowWidth - rect.left - rect.right;
            if (contentWidth > screenWidth) {
                contentWidth = screenWidth;
            }
            setContentWidth(Math.max(contentWidth, width - paddingLeft - paddingRight));
        } else {
            // -1 fills the spinner's inner width, 300 - 16 - 16 = 268 in the example; any other
            // value is used as given.
            if (widthMeasureSpec == -1) {
                widthMeasureSpec = width - paddingLeft - paddingRight;
            }
            setContentWidth(widthMeasureSpec);
        }

        boolean flag = Flags2.enabled;
        // Left-to-right places the popup at paddingLeft plus both offsets, e.g. 16 + 0 - 8 = 8.
        // Right-to-left subtracts dropDownWidth from width - paddingRight, so the popup's right
        // edge lines up with the spinner's right padding edge.
        popupHorizontalOffset = view.getLayoutDirection() == 1 ?
                width - paddingRight - dropDownWidth - horizontalOffset + dropDownHorizontalOffset :
                paddingLeft + horizontalOffset + dropDownHorizontalOffset;
    }
}
