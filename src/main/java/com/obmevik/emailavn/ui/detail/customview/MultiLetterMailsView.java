/*
 * Lays out MyLetterTextView chips in wrapping horizontal rows stacked vertically. setData rebuilds
 * the chips from the given items and first places them in an invisible container so they get
 * measured. A global layout listener is then registered, and arrangeItems packs the chips into
 * rows, opening a new row whenever the next chip's size exceeds the width left.
 */
package com.obmevik.emailavn.ui.detail.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obmevik.emailavn.data.entity.Account;

import java.util.ArrayList;
import java.util.List;

import unnamed.FolderClickListener;
import unnamed.HashTagTransformer;
import unnamed.ImageLoader;
import unnamed.LetterLayoutListener;
import unnamed.OnHashTagItemClickListener;
import unnamed.StyleableAttrs;

public class MultiLetterMailsView extends LinearLayout {
    public static final int DEFAULT_SIZE;
    /**
     * Chips for the current data, in item order; rebuilt by every setData call.
     */
    public final ArrayList listItems;
    /**
     * Width budget per row that arrangeItems compares chip sizes against.
     */
    public int maxWidth;

    /**
     * Row layouts added so far; rowIndex points at the last one and is -1 while there is none, so
     * the first addRow gives index 0.
     */
    public final ArrayList rows;
    public int rowIndex;

    public MultiLetterMailsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        rowIndex = -1;

        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attributeSet, StyleableAttrs.MULTI_LETTER_MAILS_VIEW, 0, 0);

        try {
            a.getBoolean(0, false);
        } finally {
            a.recycle();
        }

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        listItems = new ArrayList<MyLetterTextView>();
        rows = new ArrayList<LinearLayout>();
    }

    /**
     * Appends a horizontal row both to rows and as a child of this view, then moves rowIndex to
     * it.
     */
    public final void addRow() {
        rowIndex++;
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rows.add(row);
        addView(row);
    }

    // Fills the rows from left to right, starting a new row when an item no longer fits
    public static void arrangeItems(MultiLetterMailsView thiss) {
        // Example with maxWidth 300 and sizes 120, 150, 80: 120 fits (used 120), 150 fits (270),
        // 80 exceeds the remaining 30, so a new row starts at 80. A chip wider than maxWidth opens
        // a new row even when the current row is empty.
        int tempWidth = 0;
        thiss.addRow();

        for (Object item : thiss.listItems) {
            MyLetterTextView element = (MyLetterTextView) item;
            // Each arranged chip also gets its click listener here.
            thiss.setListenerHashtagItem(element);

            if (element.getSize() > thiss.maxWidth - tempWidth) {
                thiss.addRow();
                tempWidth = element.getSize();
            } else {
                tempWidth = tempWidth + element.getSize();
            }

            ((LinearLayout) thiss.rows.get(thiss.rowIndex)).addView(element);
        }
    }

    private <T> void setListenerHashtagItem(MyLetterTextView item) {
        item.setOnClickListener(new FolderClickListener(this, item));
    }

    public void setOnClickHashTagItemListener(OnHashTagItemClickListener onClickHashTagItemListener) {
    }

    public void setTransformer(HashTagTransformer transformer) {
    }

    public List<MyLetterTextView> getListItems() {
        return listItems;
    }

    /**
     * Old rows are removed from this view and rowIndex is reset, so the next arrangement starts
     * with a fresh first row.
     */
    public <T> void setData(final List<T> items) {
        listItems.clear();

        for (Object row : rows) {
            removeView((LinearLayout) row);
        }

        rows.clear();
        rowIndex = -1;

        for (Object item : listItems) {
            MyLetterTextView letterText = (MyLetterTextView) item;

            if (letterText.getParent() != null) {
                ((ViewGroup) letterText.getParent()).removeView(letterText);
            }
        }

        // With no items, all children are removed and no layout listener is registered.
        if (items.isEmpty()) {
            removeAllViews();
        } else {
            for (T item : items) {
                Context context = getContext();
                MyLetterTextView letterText = new MyLetterTextView(context);
                letterText.inflater = LayoutInflater.from(context);
                letterText.initViews();

                // Only Account items get text; chips for other types stay blank.
                if (item instanceof Account) {
                    Account account = (Account) item;
                    letterText.setText(account);
                }

                // Chips built here pass VISIBLE for their two margin views, after initViews passed
                // GONE.
                ImageLoader.setViewVisibility(View.VISIBLE, letterText.bottomMargin, letterText.rightMargin);
                listItems.add(letterText);
            }

            // Hidden container so the items get laid out before they are arranged into rows
            RelativeLayout containerLayout = new RelativeLayout(getContext());
            containerLayout.setVisibility(INVISIBLE);

            for (Object item : listItems) {
                MyLetterTextView letterText = (MyLetterTextView) item;
                containerLayout.addView(letterText);
            }

            addView(containerLayout);
            getViewTreeObserver().addOnGlobalLayoutListener(new LetterLayoutListener(this, containerLayout));
        }
    }

    static {
        DEFAULT_SIZE = 0;
    }
}
