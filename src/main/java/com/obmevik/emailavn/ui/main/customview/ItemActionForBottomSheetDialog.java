/*
 * Row view for a bottom-sheet action. initAttrs reads an icon and a label from XML attributes,
 * updateView applies them to the bound views, and setTextResource can change the label later.
 */
package com.obmevik.emailavn.ui.main.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.emailonline.officemail.amoemail.R;

import com.obmevik.emailavn.ui.customview.BaseCustomView;
import unnamed.Styleables;

public class ItemActionForBottomSheetDialog extends BaseCustomView {
    @BindView(R.id.img_action_icon)
    ImageView imgActionIcon;
    @BindView(R.id.tv_action_text)
    TextView tvActionText;
    public String text;
    /**
     * -1 means no icon attribute was given; updateView then leaves the image untouched.
     */
    public int iconResId;

    public ItemActionForBottomSheetDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.ITEM_ACTION_FOR_BOTTOM_SHEET, 0, 0);
        try {
            this.text = typedArray.getString(1);
            this.iconResId = typedArray.getResourceId(0, -1);
        } finally {
            // Recycled in finally so the array is returned even if a read throws.
            typedArray.recycle();
        }
    }

    @Override
    public final void updateView() {
        if (iconResId != -1) {
            imgActionIcon.setImageDrawable(getResources().getDrawable(iconResId));
        }
        tvActionText.setText(text);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_action_for_bottom_sheet_dialog;
    }

    public void setTextResource(int resource) {
        // Sets only the view; the text field keeps the XML value, so a later updateView puts that
        // value back.
        tvActionText.setText(getResources().getText(resource));
    }
}
