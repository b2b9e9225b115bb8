/*
 * Connects the fragment's fields and click listeners to the views of its inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and writes it into
 * the fragment. Six views (the details toggle, star, reply, bottom reply, reply all and forward)
 * get a click listener and are also kept here, so their listeners can be removed later. unbind
 * reverses all of this and may run only once: it clears every field and listener and drops the
 * fragment. ButterKnife.bind in the fragment's onCreateView creates this object, and the
 * fragment's onDestroyView calls unbind.
 */
package com.obmevik.emailavn.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quaridor.calendar.ics.InviteCardView;
import com.obmevik.emailavn.ui.detail.customview.CustomWebView;
import com.obmevik.emailavn.ui.detail.customview.MoreInfoToCcBccDetailMailView;
import com.obmevik.emailavn.ui.detail.customview.MyLetterTextView;
import com.core.adslib.sdk.viewcustom.NativeContainerWithPlaceholder;
import com.emailonline.officemail.amoemail.R;
import com.google.android.material.button.MaterialButton;

import unnamed.ViewFinder;
import unnamed.ViewClickDispatcher;

public class DetailMailItemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  public DetailMailItemFragment target;

  /**
   * These click views are held only so that unbind can remove their listeners.
   */
  public View viewShowDetailToCcBcc;

  public View viewForward;

  public View viewDetailImportant;

  public View viewReply;

  public View viewReplyBottom;

  public View viewReplyAll;

  public DetailMailItemFragment_ViewBinding(final DetailMailItemFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so a single lookup serves both the field and the listener.
    View view;
    target.tvTitleFrom = ViewFinder.findRequiredViewAsType(source, R.id.tv_title_from, "field 'tvTitleFrom'", TextView.class);
    target.tvFromMail = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvFromMail'", R.id.tv_from_mail), R.id.tv_from_mail, "field 'tvFromMail'", MyLetterTextView.class);
    // This view both fills a field and takes clicks, so it is found once, cast for the field, and
    // kept for unbind.
    view = ViewFinder.findRequiredView(source, "field 'tvShowDetailToCcBcc' and method 'onViewClicked'", R.id.tv_show_detail_to_ccbcc);
    target.tvShowDetailToCcBcc = ViewFinder.castView(view, R.id.tv_show_detail_to_ccbcc, "field 'tvShowDetailToCcBcc'", TextView.class);
    viewShowDetailToCcBcc = view;
    // All six clickable views get a listener built the same way, with the fragment and code 2.
    view.setOnClickListener(new ViewClickDispatcher(target, 2));
    target.rltFromMail = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'rltFromMail'", R.id.rlt_from_mail), R.id.rlt_from_mail, "field 'rltFromMail'", RelativeLayout.class);
    target.detailInfoToCcBcc = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'detailInfoToCcBcc'", R.id.more_info_cc_bcc_view), R.id.more_info_cc_bcc_view, "field 'detailInfoToCcBcc'", MoreInfoToCcBccDetailMailView.class);
    target.tvSubject = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvSubject'", R.id.tv_subject), R.id.tv_subject, "field 'tvSubject'", AppCompatTextView.class);
    target.tvTime = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvTime'", R.id.tv_time), R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rcvAttachments = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'rcvAttachments'", R.id.rv_attachments), R.id.rv_attachments, "field 'rcvAttachments'", RecyclerView.class);
    target.tvAllSize = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvAllSize'", R.id.tv_all_size), R.id.tv_all_size, "field 'tvAllSize'", TextView.class);
    target.lnlAttachsFiles = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'lnlAttachsFiles'", R.id.lnl_attachs_files), R.id.lnl_attachs_files, "field 'lnlAttachsFiles'", LinearLayout.class);
    target.inviteCard = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'inviteCard'", R.id.invite_card), R.id.invite_card, "field 'inviteCard'", InviteCardView.class);
    // Every lookup here is required, so the layout must provide each id with a compatible view
    // type.
    target.wvContentMail = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'wvContentMail'", R.id.wv_content_mail), R.id.wv_content_mail, "field 'wvContentMail'", CustomWebView.class);
    target.progressLoading = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'progressLoading'", R.id.pb_loading_detail_mail), R.id.pb_loading_detail_mail, "field 'progressLoading'", ProgressBar.class);
    target.msg = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'msg'", R.id.msg), R.id.msg, "field 'msg'", TextView.class);
    target.btnRetry = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'btnRetry'", R.id.str_retry), R.id.str_retry, "field 'btnRetry'", Button.class);
    target.retryView = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'retryView'", R.id.retry_view), R.id.retry_view, "field 'retryView'", RelativeLayout.class);
    target.scrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'scrollView'", R.id.scroll_view), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = ViewFinder.findRequiredView(source, "field 'tvDetailImportant' and method 'onViewClicked'", R.id.tv_detail_important);
    target.tvDetailImportant = ViewFinder.castView(view, R.id.tv_detail_important, "field 'tvDetailImportant'", TextView.class);
    viewDetailImportant = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 2));
    target.llReplyContainer = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'llReplyContainer'", R.id.ll_reply_container), R.id.ll_reply_container, "field 'llReplyContainer'", LinearLayout.class);
    target.nativeDetailContainer = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'nativeDetailContainer'", R.id.native_detail), R.id.native_detail, "field 'nativeDetailContainer'", NativeContainerWithPlaceholder.class);
    target.rlNativeDetail = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'rlNativeDetail'", R.id.rl_native_detail), R.id.rl_native_detail, "field 'rlNativeDetail'", RelativeLayout.class);
    target.btnRemoveAds = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'btnRemoveAds'", R.id.btn_remove_ads), R.id.btn_remove_ads, "field 'btnRemoveAds'", MaterialButton.class);
    // Reply, bottom reply, reply all and forward have no field in the fragment. They are held only
    // here, for their listeners.
    view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.btn_reply);
    viewReply = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 2));
    view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.btn_reply_bottom);
    viewReplyBottom = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 2));
    view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.btn_reply_all);
    viewReplyAll = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 2));
    view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.btn_forward);
    viewForward = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 2));
  }

  @Override
  public void unbind() {
    DetailMailItemFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleFrom = null;
    target.tvFromMail = null;
    target.tvShowDetailToCcBcc = null;
    target.rltFromMail = null;
    target.detailInfoToCcBcc = null;
    target.tvSubject = null;
    target.tvTime = null;
    target.rcvAttachments = null;
    target.tvAllSize = null;
    target.lnlAttachsFiles = null;
    target.inviteCard = null;
    target.wvContentMail = null;
    target.progressLoading = null;
    target.msg = null;
    target.btnRetry = null;
    target.retryView = null;
    target.scrollView = null;
    target.tvDetailImportant = null;
    target.llReplyContainer = null;
    target.nativeDetailContainer = null;
    target.rlNativeDetail = null;
    target.btnRemoveAds = null;

    // Removing the listeners drops the dispatchers that hold the fragment, so the detached views
    // no longer keep it reachable.
    viewShowDetailToCcBcc.setOnClickListener(null);
    viewShowDetailToCcBcc = null;
    viewDetailImportant.setOnClickListener(null);
    viewDetailImportant = null;
    viewReply.setOnClickListener(null);
    viewReply = null;
    viewReplyBottom.setOnClickListener(null);
    viewReplyBottom = null;
    viewReplyAll.setOnClickListener(null);
    viewReplyAll = null;
    viewForward.setOnClickListener(null);
    viewForward = null;
  }
}
