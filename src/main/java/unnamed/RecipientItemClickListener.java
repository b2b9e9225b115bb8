/*
 * Click handler for a recipient view's alternates popup. It detaches itself from the popup and
 * hands the chosen RecipientEntry to the view. It then queues a delayed handler message carrying
 * the popup, and clears any composing text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.android.ex.chips.RecipientEditTextView;

public final class RecipientItemClickListener implements AdapterView.OnItemClickListener {
    public final RecipientEditTextView recipientView;

    public RecipientItemClickListener(RecipientEditTextView recipientEditTextView) {
        this.recipientView = recipientEditTextView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        RecipientEditTextView recipientEditTextView = this.recipientView;
        Handler handler = recipientEditTextView.t;
        ListPopupWindow listPopupWindow = recipientEditTextView.x;
        // The listener is removed from both the list view and the popup, so further clicks before
        // the delayed message arrives are ignored.
        if (listPopupWindow.getListView() != null) {
            listPopupWindow.getListView().setOnItemClickListener(null);
        }
        listPopupWindow.setOnItemClickListener(null);
        // The list's adapter must be an AlternatesListAdapter, or this cast throws.
        recipientEditTextView.z(recipientEditTextView.B, ((AlternatesListAdapter) adapterView.getAdapter()).getRecipientEntry(i));
        // The message carries the popup as its payload and is delivered 300 ms later.
        Message messageObtain = Message.obtain(handler, RecipientEditTextView.D0);
        messageObtain.obj = listPopupWindow;
        handler.sendMessageDelayed(messageObtain, 300L);
        recipientEditTextView.clearComposingText();
    }
}
