package com.obmevik.emailavn.ui.main.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.obmevik.emailavn.ui.main.customview.ItemFilterTypeSelector;
import com.emailonline.officemail.amoemail.R;

import unnamed.ViewClickDispatcher2;
import unnamed.ViewFinder;

/** Binds the filter dialog's four options and sends their taps to the dialog's onClick. */
public class FilterSelectorDialogFragment_ViewBinding implements Unbinder {
    public FilterSelectorDialogFragment target;

    public FilterSelectorDialogFragment_ViewBinding(FilterSelectorDialogFragment target, View source) {
        this.target = target;
        target.btnAll = ViewFinder.findRequiredViewAsType(source, R.id.btn_all, "field 'btnAll' and method 'onClick'", ItemFilterTypeSelector.class);
        target.btnUnread = ViewFinder.findRequiredViewAsType(source, R.id.btn_unread, "field 'btnUnread' and method 'onClick'", ItemFilterTypeSelector.class);
        target.btnFlagged = ViewFinder.findRequiredViewAsType(source, R.id.btn_flagged, "field 'btnFlagged' and method 'onClick'", ItemFilterTypeSelector.class);
        target.btnAttachment = ViewFinder.findRequiredViewAsType(source, R.id.btn_attachment, "field 'btnAttachment' and method 'onClick'", ItemFilterTypeSelector.class);
        for (View view : new View[]{target.btnAll, target.btnUnread, target.btnFlagged, target.btnAttachment}) {
            view.setOnClickListener(new ViewClickDispatcher2(target, 3));
        }
    }

    @Override
    public void unbind() {
        FilterSelectorDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        for (View view : new View[]{target.btnAll, target.btnUnread, target.btnFlagged, target.btnAttachment}) {
            view.setOnClickListener(null);
        }
        target.btnAll = null;
        target.btnUnread = null;
        target.btnFlagged = null;
        target.btnAttachment = null;
    }
}
