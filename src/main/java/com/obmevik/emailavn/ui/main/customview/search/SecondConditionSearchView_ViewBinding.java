/*
 * Connects the second-condition search view to its layout. The constructor finds each required
 * view by id and stores the unread, flagged, attachment and folder labels in the target's fields.
 * It also puts a click listener on the three toggles and on the folder container. unbind clears
 * those fields, detaches the listeners and may run once only.
 */
package com.obmevik.emailavn.ui.main.customview.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SecondConditionSearchView_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it as its once-only flag.
     */
    public SecondConditionSearchView target;
    /**
     * Kept apart from the target's fields so unbind can still reach these views to detach their
     * listeners.
     */
    public View unreadView;
    public View flaggedView;
    public View attachmentView;
    public View folderContainerView;

    public SecondConditionSearchView_ViewBinding(SecondConditionSearchView target, View view) {
        this.target = target;
        // The description text names the field and method tied to this id.
        View unreadTv = ViewFinder.findRequiredView(view, "field 'tvSearchUnread' and method 'onViewClicked'", R.id.tv_search_unread);
        target.tvSearchUnread = (TextView) ViewFinder.castView(unreadTv, R.id.tv_search_unread, "field 'tvSearchUnread'", TextView.class);
        unreadView = unreadTv;
        // Each of the four clickable views gets its own ViewClickListener built from the same
        // target and argument.
        unreadTv.setOnClickListener(new ViewClickListener(target, 6));
        View flaggedTv = ViewFinder.findRequiredView(view, "field 'tvSearchFlagged' and method 'onViewClicked'", R.id.tv_search_flagged);
        target.tvSearchFlagged = (TextView) ViewFinder.castView(flaggedTv, R.id.tv_search_flagged, "field 'tvSearchFlagged'", TextView.class);
        flaggedView = flaggedTv;
        flaggedTv.setOnClickListener(new ViewClickListener(target, 6));
        View attachmentTv = ViewFinder.findRequiredView(view, "field 'tvSearchAttachment' and method 'onViewClicked'", R.id.tv_search_attachment);
        target.tvSearchAttachment = (TextView) ViewFinder.castView(attachmentTv, R.id.tv_search_attachment, "field 'tvSearchAttachment'", TextView.class);
        attachmentView = attachmentTv;
        attachmentTv.setOnClickListener(new ViewClickListener(target, 6));
        // The folder label is only bound as a field; taps on it are handled through its container,
        // bound next.
        target.tvSearchFolder = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'tvSearchFolder'", R.id.tv_search_folder), R.id.tv_search_folder, "field 'tvSearchFolder'", TextView.class);
        View folderContainer = ViewFinder.findRequiredView(view, "method 'onViewClicked'", R.id.fl_search_folder_container);
        folderContainerView = folderContainer;
        folderContainer.setOnClickListener(new ViewClickListener(target, 6));
    }

    @Override
    public final void unbind() {
        SecondConditionSearchView saveResult = this.target;
        if (saveResult != null) {
            this.target = null;
            saveResult.tvSearchUnread = null;
            saveResult.tvSearchFlagged = null;
            saveResult.tvSearchAttachment = null;
            saveResult.tvSearchFolder = null;
            this.unreadView.setOnClickListener(null);
            this.unreadView = null;
            this.flaggedView.setOnClickListener(null);
            this.flaggedView = null;
            this.attachmentView.setOnClickListener(null);
            this.attachmentView = null;
            this.folderContainerView.setOnClickListener(null);
            this.folderContainerView = null;
            return;
        }
        // Reached on a second unbind call, after target has been set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
