/*
 * Finds each child view of a MoreInfoToCcBccDetailMailView by resource id, checks its type and
 * stores it in the matching field, then clears those fields on unbind. The view's fields stay null
 * until this constructor has run.
 */
package com.obmevik.emailavn.ui.detail.customview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.ViewFinder;

public class MoreInfoToCcBccDetailMailView_ViewBinding implements Unbinder {
    public MoreInfoToCcBccDetailMailView target;

    /**
     * The target is kept so unbind can clear the same instance; tvTitleTo uses a combined
     * find-and-cast helper, and the other seven fields use a separate find, then cast.
     */
    public MoreInfoToCcBccDetailMailView_ViewBinding(MoreInfoToCcBccDetailMailView target, View view) {
        this.target = target;
        target.tvTitleTo = ViewFinder.findViewAsType(view, R.id.tv_title_to, "field 'tvTitleTo'", TextView.class);
        target.tvToMail = ViewFinder.castView(ViewFinder.findView(view, "field 'tvToMail'", R.id.tv_to_mail), R.id.tv_to_mail, "field 'tvToMail'", MyLetterTextView.class);
        target.rltTo = ViewFinder.castView(ViewFinder.findView(view, "field 'rltTo'", R.id.rlt_to), R.id.rlt_to, "field 'rltTo'", RelativeLayout.class);
        target.moreToView = ViewFinder.castView(ViewFinder.findView(view, "field 'moreToView'", R.id.more_to_view), R.id.more_to_view, "field 'moreToView'", MultiLetterMailsView.class);
        target.tvCcBccTitle = ViewFinder.castView(ViewFinder.findView(view, "field 'tvCcBccTitle'", R.id.tv_title_cc_bcc), R.id.tv_title_cc_bcc, "field 'tvCcBccTitle'", TextView.class);
        target.tvCcBccMail = ViewFinder.castView(ViewFinder.findView(view, "field 'tvCcBccMail'", R.id.tv_cc_bcc_mail), R.id.tv_cc_bcc_mail, "field 'tvCcBccMail'", MyLetterTextView.class);
        target.rltCcBccView = ViewFinder.castView(ViewFinder.findView(view, "field 'rltCcBccView'", R.id.rlt_cc_bcc), R.id.rlt_cc_bcc, "field 'rltCcBccView'", RelativeLayout.class);
        target.moreCcBccView = ViewFinder.castView(ViewFinder.findView(view, "field 'moreCcBccView'", R.id.more_cc_bcc_view), R.id.more_cc_bcc_view, "field 'moreCcBccView'", MultiLetterMailsView.class);
    }

    @Override
    public final void unbind() {
        MoreInfoToCcBccDetailMailView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitleTo = null;
        target.tvToMail = null;
        target.rltTo = null;
        target.moreToView = null;
        target.tvCcBccTitle = null;
        target.tvCcBccMail = null;
        target.rltCcBccView = null;
        target.moreCcBccView = null;
    }
}
