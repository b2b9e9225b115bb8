/*
 * Binds the three action items of the mail bottom sheet to the fragment's fields and gives each a
 * MoveClickListener. unbind clears the fields, detaches the listeners and may run only once; a
 * second call throws IllegalStateException.
 */
package com.obmevik.emailavn.ui.main.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.obmevik.emailavn.ui.main.customview.ItemActionForBottomSheetDialog;
import com.emailonline.officemail.amoemail.R;

import unnamed.MoveClickListener;
import unnamed.ViewFinder;

public class ActionWithMailBottomSheetDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; set to null first in unbind so a repeat call fails.
     */
    public ActionWithMailBottomSheetDialogFragment target;
    /**
     * The bound views are kept here so their listeners can be removed after the target's fields
     * are cleared.
     */
    public View itemMoveToView;
    public View itemMarkImportantView;
    public View itemMarkSpamView;

    public ActionWithMailBottomSheetDialogFragment_ViewBinding(ActionWithMailBottomSheetDialogFragment target, View view) {
        this.target = target;
        View moveItem = ViewFinder.findRequiredView(view, "field 'itemMoveTo' and method 'onViewClicked'", R.id.item_move);
        target.itemMoveTo = (ItemActionForBottomSheetDialog) ViewFinder.castView(moveItem, R.id.item_move, "field 'itemMoveTo'", ItemActionForBottomSheetDialog.class);
        itemMoveToView = moveItem;
        // All three items get listeners built from the same target and argument; the fragment's
        // onViewClicked tells the items apart by view id.
        moveItem.setOnClickListener(new MoveClickListener(target, 0));
        // The flag item's id is stored in the itemMarkImportant field.
        View importantItem = ViewFinder.findRequiredView(view, "field 'itemMarkImportant' and method 'onViewClicked'", R.id.item_mark_flagged);
        target.itemMarkImportant = (ItemActionForBottomSheetDialog) ViewFinder.castView(importantItem, R.id.item_mark_flagged, "field 'itemMarkImportant'", ItemActionForBottomSheetDialog.class);
        itemMarkImportantView = importantItem;
        importantItem.setOnClickListener(new MoveClickListener(target, 0));
        View spamItem = ViewFinder.findRequiredView(view, "field 'itemMarkSpam' and method 'onViewClicked'", R.id.item_mark_spam);
        target.itemMarkSpam = (ItemActionForBottomSheetDialog) ViewFinder.castView(spamItem, R.id.item_mark_spam, "field 'itemMarkSpam'", ItemActionForBottomSheetDialog.class);
        itemMarkSpamView = spamItem;
        spamItem.setOnClickListener(new MoveClickListener(target, 0));
    }

    @Override
    public final void unbind() {
        ActionWithMailBottomSheetDialogFragment saveResult = this.target;
        if (saveResult != null) {
            this.target = null;
            saveResult.itemMoveTo = null;
            saveResult.itemMarkImportant = null;
            saveResult.itemMarkSpam = null;
            // Detaching the listeners stops clicks from reaching the fragment once its views are
            // released.
            this.itemMoveToView.setOnClickListener(null);
            this.itemMoveToView = null;
            this.itemMarkImportantView.setOnClickListener(null);
            this.itemMarkImportantView = null;
            this.itemMarkSpamView.setOnClickListener(null);
            this.itemMarkSpamView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
