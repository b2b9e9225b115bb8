/*
 * Reacts to each new value of the observed email for one detail page. A null value means the mail
 * is gone, so the user is told and the container activity closes. Once the page has loaded, the
 * first non-null value marks the mail as read and saves it, and each value is then republished
 * through the view model's result LiveData. The header, attachment panel, invite card and WebView
 * body are filled only when the page had no email yet or its body has just arrived; other updates
 * only replace the stored email.
 */
package com.obmevik.emailavn.ui.detail;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Toast;

import com.quaridor.calendar.ics.InviteCardView;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.emailonline.officemail.amoemail.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.AppContextHolder;
import unnamed.ContextKey;
import kotlinx.coroutines.CoroutineScope;
import unnamed.FileUtils;
import unnamed.HtmlPatterns;
import unnamed.IcsInvite;
import unnamed.InviteCardLoadBlock;
import unnamed.LocalMailActions;
import unnamed.Logger;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NetworkUtils;
import androidx.lifecycle.Observer;
import unnamed.StringHelper;
import unnamed.TimeUtils;

public final class EmailChangedObserver implements Observer<Object> {
    public final DetailMailItemFragment fragment;

    public EmailChangedObserver(DetailMailItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The observer receives Object, so each value is cast to Email.
        Email email = (Email) value;
        Logger.log("DetailMailItemFragment", "onEmailChanged: ", fragment.position, fragment.hasLoaded, email);

        if (email == null) {
            Toast.makeText(fragment.getActivity(), R.string.str_this_email_has_been_deleted, Toast.LENGTH_SHORT).show();
            // The host is assumed to be DetailMailContainerActivity; getActivity returns null once
            // the fragment is detached, so finish is guarded.
            DetailMailContainerActivity activity = (DetailMailContainerActivity) fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }

        if (fragment.hasLoaded) {
            // isReady makes the read-marking and saving happen once per fragment, however many
            // updates follow.
            if (!this.fragment.isReady) {
                Logger.log("DetailMailItemFragment", "onEmailChanged: markEmailAsReadIfNeed", fragment.position);
                LocalMailActions.markEmailAsRead(email);
                LocalMailActions.saveEmail(fragment.detailViewModel.repository, email);
                fragment.isReady = true;
            }
            fragment.detailViewModel.resultLiveData.setValue(email);
        }

        // Views are only rebuilt when there was no email yet or the body has just arrived
        if (!(fragment.email != null && (!TextUtils.isEmpty(fragment.email.body) || TextUtils.isEmpty(email.body)))) {
            // Example: a stored empty body and a new body "<p>Hi</p>" rebuild the views; a stored
            // non-empty body, or a new empty one, only swaps the reference in the else branch
            // below.
            fragment.email = email;
            Logger.log("DetailMailItemFragment", "loadDataIntoViews: ", fragment.position);
            // The adapter gets its own copy of the attachment list.
            if (fragment.email.isContainAttachment && fragment.email.attachFiles != null) {
                fragment.lnlAttachsFiles.setVisibility(View.VISIBLE);
                fragment.attachments = new ArrayList<>();
                fragment.attachments.addAll(fragment.email.attachFiles);
                fragment.attachmentAdapter.files = fragment.attachments;
                fragment.attachmentAdapter.notifyDataSetChanged();

                // Example: two files of 1000 and 2000 bytes give "2", the plural file label and
                // formatSize(3000), joined by spaces with the trailing space trimmed.
                long totalSize = 0;
                for (EmailAttachmentFile attachmentFile : fragment.email.attachFiles) {
                    totalSize += attachmentFile.getSize();
                }

                String unit = fragment.email.attachFiles.size() > 1 ? fragment.getString(R.string.str_files) : fragment.getString(R.string.str_file);
                List<Object> listInfoAttach = new ArrayList<>();
                listInfoAttach.add(fragment.email.attachFiles.size());
                listInfoAttach.add(unit);
                listInfoAttach.add(FileUtils.formatSize(totalSize));
                StringBuilder builder = new StringBuilder();
                for (Object info : listInfoAttach) {
                    builder.append(String.valueOf(info));
                    builder.append(" ");
                }
                fragment.tvAllSize.setText(builder.toString().trim());
            } else {
                fragment.lnlAttachsFiles.setVisibility(View.GONE);
            }

            Account fromAccount = new Account();
            fromAccount.setFullName(fragment.email.fromName);
            fromAccount.setAccountEmail(fragment.email.fromAddress);
            fragment.tvFromMail.setText(fromAccount);
            fragment.tvSubject.setText(StringHelper.isEmpty(fragment.email.subject) ? fragment.getString(R.string.str_no_subject_mail) : fragment.email.subject);

            // Zero or negative times show nothing. Times inside today's 86400000 ms window show
            // only the time, in the device's 12- or 24-hour style. Any other time, such as
            // yesterday's, shows the time and the full date.
            long timeMillis = fragment.email.dateLong;
            fragment.tvTime.setText(timeMillis <= 0 ? "" :
                    (TimeUtils.getStartOfToday() <= timeMillis && timeMillis < TimeUtils.getStartOfToday() + 86400000 ? new SimpleDateFormat(DateFormat.is24HourFormat(AppContextHolder.instance.context) ? "HH:mm" : "hh:mm a").format(Long.valueOf(timeMillis))
                            : new SimpleDateFormat("hh:mm:ss a dd-MM-yyyy").format(Long.valueOf(timeMillis))));

            fragment.updateImportantStyle(fragment.email.isFlagged);

            InviteCardView inviteCardView = fragment.inviteCard;
            Email email1 = fragment.email;
            // With no parsed invite the card is hidden. Otherwise animation is requested only when
            // the invite uid differs from the card's previous one, and a main scope is created
            // once and kept on the card for the load.
            IcsInvite ics = email1 == null ? null : ContextKey.parseInvite(email1);
            if (ics == null) {
                inviteCardView.setVisibility(View.GONE);
            } else {
                String key = ics.uid;
                boolean animateIfUidChanged = !Intrinsics.areEqual(inviteCardView.lastText, key);
                inviteCardView.lastText = key;
                inviteCardView.invite = ics;
                Context applicationContext = inviteCardView.getContext().getApplicationContext();
                CoroutineScope scope = inviteCardView.scope;
                if (scope == null) {
                    scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
                    inviteCardView.scope = scope;
                }
                Logger.launch(scope, null, null, new InviteCardLoadBlock(inviteCardView, ics, animateIfUidChanged, applicationContext, null), 3);
            }

            String body = fragment.email.body;
            if (body != null && !body.isEmpty()) {
                String bodyData = fragment.email.body.trim();
                // The spinner fades out over 500 ms as soon as a body is present.
                fragment.progressLoading.animate().alpha(0f).setDuration(500).start();

                boolean found = false;
                if (bodyData != null) {
                    found = HtmlPatterns.HTML_TAG.matcher(bodyData).find();
                } else {
                    Pattern pattern = HtmlPatterns.HTML_TAG;
                }

                // Plain text bodies get their links detected and are turned into HTML
                if (!found && !TextUtils.isEmpty(bodyData)) {
                    SpannableString spannable = new SpannableString(bodyData);
                    Linkify.addLinks(spannable, Linkify.ALL);
                    bodyData = Html.toHtml(spannable);
                }

                if (fragment.wvContentMail != null) {
                    // A new client per load sends link taps out of the WebView. The style block is
                    // prepended and cite blockquotes become bordered divs before the body loads as
                    // UTF-8 HTML with no base URL.
                    fragment.wvContentMail.setWebViewClient(new DetailWebViewClient(fragment));
                    String mimeType = "text/html";
                    String encoding = "UTF-8";
                    String stylist = "<style>body {word-break: break-all; word-break: break-word} img{display: inline;height: auto;max-width: 100%;}</style> <meta name=\"viewport\" content=\"width=device-width, \"user-scalable=yes\"/>";
                    bodyData = bodyData.replace("<blockquote type=\"cite\">", "<div style=\"border-left: 1px solid #4b89dc;padding-left: 4px;margin-left:3px;margin-right: 1px;\">");
                    bodyData = bodyData.replace("</blockquote>", "</div>");
                    fragment.wvContentMail.loadDataWithBaseURL(null, stylist + bodyData, mimeType, encoding, null);
                }
            } else if (!NetworkUtils.isConnected()) {
                // With an empty body the spinner is hidden only when offline; when online it is
                // left showing.
                fragment.progressLoading.animate().alpha(0f).setDuration(500).start();
            }
        } else {
            // The views stay as they are; only the stored email is refreshed.
            fragment.email = email;
        }
    }
}
