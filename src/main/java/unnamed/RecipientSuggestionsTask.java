/*
 * Builds an AlternatesAdapter for one recipient chip in the background, then shows it in a
 * ListPopupWindow below the chip's line of text. doInBackground reads the chip's contact id,
 * directory id, lookup key and data id, and builds a state drawable for activated rows.
 * onPostExecute then anchors and offsets the popup, sets the adapter and the click listener, and
 * shows it. Finally it checks a row if a position was stored while the popup was showing.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.text.Layout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import com.android.ex.chips.RecipientEditTextView;

public final class RecipientSuggestionsTask extends AsyncTask {
    public final ListPopupWindow popupWindow;
    public final TokenSpan adapterHolder;
    public final RecipientEditTextView recipientView;

    public RecipientSuggestionsTask(RecipientEditTextView recipientEditTextView, TokenSpan tokenSpan, ListPopupWindow listPopupWindow) {
        this.recipientView = recipientEditTextView;
        this.adapterHolder = tokenSpan;
        this.popupWindow = listPopupWindow;
    }

    @Override
    public Object doInBackground(Object[] params) {
        RecipientEditTextView recipientEditTextView = this.recipientView;
        Context context = recipientEditTextView.getContext();
        RecipientChip chip = this.adapterHolder;
        long contactId = chip.getContactId();
        Long directoryId = chip.getDirectoryId();
        String lookupKey = chip.getLookupKey();
        long dataId = chip.getDataId();
        // Throws a NullPointerException early when the view has no adapter. The returned class is
        // not used.
        recipientEditTextView.getAdapter().getClass();
        ChipLayouter layouter = recipientEditTextView.v;
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Activated rows get drawable f only when field n is false. The entry with the empty state
        // set matches every other state, and it gives those rows no drawable.
        if (!recipientEditTextView.n) {
            stateListDrawable.addState(new int[]{android.R.attr.state_activated}, recipientEditTextView.f);
        }
        stateListDrawable.addState(new int[0], null);
        recipientEditTextView.getAdapter().getClass();
        return new AlternatesAdapter(context, contactId, directoryId, lookupKey, dataId, recipientEditTextView, layouter, stateListDrawable);
    }

    @Override
    public void onPostExecute(Object obj) {
        ListAdapter listAdapter = (ListAdapter) obj;
        RecipientEditTextView recipientEditTextView = this.recipientView;
        // The popup is shown only while field R is true. Otherwise the adapter that was built is
        // dropped.
        if (recipientEditTextView.R) {
            Layout layout = recipientEditTextView.getLayout();
            // The vertical offset is found by taking the chip's text offset, finding the line that
            // holds it, and passing that line to c(). The anchor is view z, or the recipient view
            // itself when z is null.
            int offset = recipientEditTextView.q(this.adapterHolder);
            int lineForOffset = layout.getLineForOffset(offset);
            int verticalOffset = recipientEditTextView.c(lineForOffset);
            View view = recipientEditTextView.z;
            if (view == null) {
                view = recipientEditTextView;
            }
            ListPopupWindow listPopupWindow = this.popupWindow;
            listPopupWindow.setAnchorView(view);
            listPopupWindow.setVerticalOffset(verticalOffset);
            listPopupWindow.setAdapter(listAdapter);
            listPopupWindow.setOnItemClickListener(recipientEditTextView.A);
            recipientEditTextView.I = -1;
            listPopupWindow.show();
            AbsListView listView = listPopupWindow.getListView();
            listView.setChoiceMode(1);
            int i = recipientEditTextView.I;
            if (i != -1) {
                listView.setItemChecked(i, true);
                recipientEditTextView.I = -1;
            }
        }
    }
}
