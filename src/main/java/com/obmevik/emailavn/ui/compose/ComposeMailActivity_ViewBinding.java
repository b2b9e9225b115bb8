/*
 * Connects ComposeMailActivity to its layout. The constructor looks up the toolbar, the To, CC and
 * BCC inputs, the attachment list, the sender label, the CC/BCC container, the body, signature and
 * subject editors, the quoted-mail web view and its container, and the banner container, storing
 * each in the activity. It attaches click listeners to the attachment button and the show-detail
 * view, and fills nine reply and forward heading strings from resources. unbind clears the view
 * fields and both listeners and works only once, since it nulls target and throws when target is
 * already null.
 */
package com.obmevik.emailavn.ui.compose;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obmevik.emailavn.ui.compose.customview.ReceptionInputView;
import com.obmevik.emailavn.ui.detail.customview.CustomWebView;
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.emailonline.officemail.amoemail.R;

import unnamed.ViewClickDispatcher2;
import unnamed.ShowDetailClickListener;
import unnamed.ViewFinder;

public class ComposeMailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is null after unbind, which is how a second unbind
     * is detected.
     */
    public ComposeMailActivity target;
    /**
     * These two views are kept only so unbind can detach the listeners set in the constructor.
     */
    public View attachmentView;
    public View showDetailMailView;

    public ComposeMailActivity_ViewBinding(ComposeMailActivity composeMailActivity, View view) {
        this.target = composeMailActivity;
        composeMailActivity.toolBar = (Toolbar) ViewFinder.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        // A view of another type at item_to, item_cc or item_bcc fails at this cast, not at first
        // use.
        composeMailActivity.itemTo = (ReceptionInputView) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'itemTo'", R.id.item_to), R.id.item_to, "field 'itemTo'", ReceptionInputView.class);
        composeMailActivity.itemCc = (ReceptionInputView) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'itemCc'", R.id.item_cc), R.id.item_cc, "field 'itemCc'", ReceptionInputView.class);
        composeMailActivity.itemBcc = (ReceptionInputView) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'itemBcc'", R.id.item_bcc), R.id.item_bcc, "field 'itemBcc'", ReceptionInputView.class);
        composeMailActivity.rcvAttachment = (RecyclerView) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'rcvAttachment'", R.id.rcv_attachment), R.id.rcv_attachment, "field 'rcvAttachment'", RecyclerView.class);
        composeMailActivity.tvFrom = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'tvFrom'", R.id.tv_from), R.id.tv_from, "field 'tvFrom'", TextView.class);
        composeMailActivity.llCcBccContainer = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'llCcBccContainer'", R.id.ll_cc_bcc_container), R.id.ll_cc_bcc_container, "field 'llCcBccContainer'", LinearLayout.class);
        composeMailActivity.edtComposeMail = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'edtComposeMail'", R.id.edt_compose_mail), R.id.edt_compose_mail, "field 'edtComposeMail'", EditText.class);
        composeMailActivity.edtSignature = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'edtSignature'", R.id.edt_signature), R.id.edt_signature, "field 'edtSignature'", EditText.class);

        // One view plays two roles: it is stored as btnAttachment and its clicks are wired up, as
        // the label naming both the field and onViewClicked records.
        View attachmentButton = ViewFinder.findRequiredView(view, "field 'btnAttachment' and method 'onViewClicked'", R.id.btn_attachment);
        composeMailActivity.btnAttachment = (TextView) ViewFinder.castView(attachmentButton, R.id.btn_attachment, "field 'btnAttachment'", TextView.class);
        this.attachmentView = attachmentButton;
        attachmentButton.setOnClickListener(new ViewClickDispatcher2(composeMailActivity, 1));

        composeMailActivity.edtSubject = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'edtSubject'", R.id.edt_subject), R.id.edt_subject, "field 'edtSubject'", EditText.class);

        // btnShowDetailMail is stored as a plain View, so unlike btnAttachment no cast is applied
        // here.
        View showDetailButton = ViewFinder.findRequiredView(view, "field 'btnShowDetailMail' and method 'onClickShowAttachedMail'", R.id.btn_show_detail_mail);
        composeMailActivity.btnShowDetailMail = showDetailButton;
        this.showDetailMailView = showDetailButton;
        showDetailButton.setOnClickListener(new ShowDetailClickListener(composeMailActivity, 1));

        composeMailActivity.lnlShowDetailMail = (RelativeLayout) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'lnlShowDetailMail'", R.id.lnl_show_detail_mail), R.id.lnl_show_detail_mail, "field 'lnlShowDetailMail'", RelativeLayout.class);
        composeMailActivity.wvDetailReplyMail = (CustomWebView) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'wvDetailReplyMail'", R.id.wv_detail_reply_mail), R.id.wv_detail_reply_mail, "field 'wvDetailReplyMail'", CustomWebView.class);
        // The field name oneBannerContainer and the id fl_ads_container differ, so both must be
        // kept in step when changing the layout.
        composeMailActivity.oneBannerContainer = (BannerContainerWithPlaceholder) ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'oneBannerContainer'", R.id.fl_ads_container), R.id.fl_ads_container, "field 'oneBannerContainer'", BannerContainerWithPlaceholder.class);

        // The heading strings come from the resources of the bound view's context, so they follow
        // that context's configuration at bind time.
        Resources resources = view.getContext().getResources();
        // These nine strings are plain values, not views. They are read once here, and unbind
        // leaves them set.
        composeMailActivity.titleFwd0 = resources.getString(R.string.title_forward_0);
        composeMailActivity.titleFwd = resources.getString(R.string.str_title_forward_sub);
        composeMailActivity.titleReply0 = resources.getString(R.string.title_reply_0);
        composeMailActivity.titleReply = resources.getString(R.string.str_title_reply_sub);
        composeMailActivity.titleForwardFirst = resources.getString(R.string.str_origin_message);
        composeMailActivity.titleFwdTo = resources.getString(R.string.str_title_to_forward);
        composeMailActivity.titelDateFwd = resources.getString(R.string.str_title_date);
        composeMailActivity.titleSubjectFwd = resources.getString(R.string.str_title_subject_fwd);
        composeMailActivity.titleFromReply = resources.getString(R.string.str_title_from);
    }

    @Override
    public final void unbind() {
        ComposeMailActivity composeMailActivity = this.target;
        if (composeMailActivity != null) {
            this.target = null;
            composeMailActivity.toolBar = null;
            composeMailActivity.itemTo = null;
            composeMailActivity.itemCc = null;
            composeMailActivity.itemBcc = null;
            composeMailActivity.rcvAttachment = null;
            composeMailActivity.tvFrom = null;
            composeMailActivity.llCcBccContainer = null;
            composeMailActivity.edtComposeMail = null;
            composeMailActivity.edtSignature = null;
            composeMailActivity.btnAttachment = null;
            composeMailActivity.edtSubject = null;
            composeMailActivity.btnShowDetailMail = null;
            composeMailActivity.lnlShowDetailMail = null;
            composeMailActivity.wvDetailReplyMail = null;
            composeMailActivity.oneBannerContainer = null;
            // Detaching the listeners before nulling the fields stops the two views from
            // referencing listener objects built with the activity.
            this.attachmentView.setOnClickListener(null);
            this.attachmentView = null;
            this.showDetailMailView.setOnClickListener(null);
            this.showDetailMailView = null;
            return;
        }
        // Reached only on a second unbind of the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
