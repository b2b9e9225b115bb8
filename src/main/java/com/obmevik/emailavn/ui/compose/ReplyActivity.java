/*
 * Base screen for answering a mail. onCreate loads the original Email on an IO thread, using the
 * id and folder from the intent, and delivers it on the main thread to a NetworkInfoHolder.
 * setupReplyView then runs the hooks fillRecipients, applySubject and focusBody, which subclasses
 * override to change who is addressed, the subject prefix and the focus. The original is used
 * twice: showQuotedMail renders it in a WebView for viewing, and buildBodies appends the quote
 * header and the original body to the outgoing HTML.
 */
package com.obmevik.emailavn.ui.compose;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.View;

import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailFolder;
import com.obmevik.emailavn.utils.EmailUtils;

import java.util.ArrayList;

import com.obmevik.emailavn.data.local.AccountRepository;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.AppContextHolder;
import unnamed.DatabaseHolder;
import unnamed.DetailWebViewClient;
import unnamed.EmailLoader;
import unnamed.ImageLoader;
import unnamed.MailUtils;
import unnamed.NetworkInfoHolder;
import unnamed.StringUtils3;

public class ReplyActivity extends ComposeMailActivity {
    public static final int DEFAULT_MODE = 0;
    public String quoteHeader;
    public Email originalMail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String emailId = intent.getStringExtra("BUNDLE_KEY_EMAIL_ID");
        String folderName = intent.getStringExtra("BUNDLE_KEY_FOLDER_NAME");

        DatabaseHolder database = DatabaseHolder.getInstance();
        NetworkInfoHolder callback = new NetworkInfoHolder(this, 20);
        EmailLoader loader = new EmailLoader(database, emailId, folderName);
        // fromCallable runs EmailLoader off the main thread, and the result reaches the callback
        // on the main thread, where views may be touched.
        Single.fromCallable(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        btnShowDetailMail.setVisibility(View.VISIBLE);
    }

    public void buildQuoteHeader() {
        // The header is a newline, then the relative date, titleFromReply and sender address
        // joined, then a colon.
        this.quoteHeader = StringUtils3.appendToString(new StringBuilder("\n"), StringUtils3.concat(EmailUtils.formatRelativeTime(AppContextHolder.instance.context, originalMail.dateLong), titleFromReply, originalMail.fromAddress), ":");
    }

    public final boolean isInSentFolder() {
        // Only the first folder whose folderType is 2 is compared. A missing folder list, or no
        // such folder, gives false.
        ArrayList<EmailFolder> listFolder = AccountRepository.getCurrentAccount().listAnotherFolder;
        if (listFolder == null) {
            return false;
        } else {
            for (EmailFolder f : listFolder) {
                if (f.folderType == 2) {
                    return originalMail.folderName.equals(f.apiName);
                }
            }
            return false;
        }
    }

    public void setupReplyView() {
        ImageLoader.setViewVisibility(0, btnShowDetailMail);
        fillRecipients();
        if (originalMail.subject == null) {
            // A null subject becomes empty so applySubjectPrefix can call startsWith on it.
            originalMail.subject = "";
        }
        applySubject(originalMail.subject);
        focusBody();
        collectFormData();
    }

    public void fillRecipients() {
        // For a mail in the sent folder the original To list is used again; otherwise the sender,
        // with its display name, is the only recipient.
        if (isInSentFolder()) {
            itemTo.addContacts(originalMail.toAddress);
        } else {
            Contact sender = new Contact(originalMail.fromAddress);
            sender.name = originalMail.fromName;
            itemTo.addContact(sender);
        }
    }

    public void focusBody() {
        edtComposeMail.requestFocus();
        // DEFAULT_MODE is 0, so the cursor goes to the start of the body.
        edtComposeMail.setSelection(DEFAULT_MODE);
    }

    public void applySubject(String subject) {
        applySubjectPrefix(subject, titleReply0, titleReply);
    }

    public void applySubjectPrefix(String preSubject, String titleLevel, String parentTitle) {
        int count;

        // Each pass strips one leading parentTitle and trims. Two leading copies give count 2, and
        // the subject becomes titleLevel[3]: followed by the rest.
        for (count = DEFAULT_MODE; preSubject.startsWith(parentTitle); count++) {
            preSubject = preSubject.substring(parentTitle.length()).trim();
        }
        // Adjust the title to reflect the level of nesting
        if (count > 0) {//Re: reply Re: reply
            edtSubject.setText(StringUtils3.concat(StringUtils3.newBuilder(titleLevel, "[").append(count + 1).append("]:").toString(), preSubject));
        } else {
            String prefix = StringUtils3.concat(titleLevel, "[");
            if (preSubject.startsWith(prefix)
                    && preSubject.contains("]:")) {// Re[level]:
                try {
                    // Only the one character after the prefix is read: titleLevel[2]:x becomes
                    // titleLevel[3]:x, and a non-digit there throws and is caught below.
                    String level = Integer.parseInt(preSubject.charAt(prefix.length()) + "") + 1 + "";
                    edtSubject.setText(preSubject.substring(0, prefix.length()) + level + preSubject.substring(prefix.length() + 1));
                } catch (Exception e) {//Loi`
                    edtSubject.setText(preSubject);
                }
            } else {//start new thread
                edtSubject.setText(StringUtils3.concat(parentTitle, preSubject));
            }

        }
    }

    public final void showQuotedMail() {
        ImageLoader.setViewVisibility(0, lnlShowDetailMail);
        buildQuoteHeader();
        // The original body is wrapped in a blue left-bordered div after the quote header.
        String addedContent = quoteHeader + "<div style=\"border-left: 1px solid #4b89dc;" +
                "padding-left: 8px;" +
                "margin-left:6px;" +
                "margin-right: 5px;\">"
                + "\n"
                + (originalMail != null ? originalMail.body : "")
                + "</div>";
        // A style block keeps long words from overflowing and scales images down to the width, and
        // a viewport meta tag is put in front.
        String touchedContent = "<style>body {word-break: break-all; word-break: break-word} img{display: inline;height: auto;max-width: 100%;}</style>"
                + " <meta name=\"viewport\" content=\"width=device-width, \"user-scalable=yes\"/>" + addedContent;
        // Cited blockquotes in the original become narrower bordered divs, and every closing
        // blockquote tag becomes a closing div to match.
        touchedContent = touchedContent
                .replace("<blockquote type=\"cite\">",
                        "<div style=\"border-left: 1px solid #4b89dc;padding-left: 4px;margin-left:3px;margin-right: 1px;\">");
        touchedContent = touchedContent.replace("</blockquote>", "</div>");

        // With a null base URL, relative links in the original body have no base to resolve
        // against.
        wvDetailReplyMail.loadDataWithBaseURL(null, touchedContent, "text/html", "UTF-8", null);
        wvDetailReplyMail.setWebViewClient(new DetailWebViewClient(this));

    }

    @Override
    public final void onClickShowAttachedMail() {
        // Hides the quote when it is shown; otherwise it rebuilds and reloads it, so reopening
        // uses the current originalMail.
        if (lnlShowDetailMail.getVisibility() == View.VISIBLE) {
            lnlShowDetailMail.setVisibility(View.GONE);
        } else {
            showQuotedMail();
        }
    }

    @Override
    public final void buildBodies() {
        // The typed text is linkified and then turned into HTML by Html.toHtml, which also escapes
        // characters such as <.
        bodyText = edtComposeMail.getEditableText().toString();
        SpannableString spannable = new SpannableString(bodyText);
        Linkify.addLinks(spannable, Linkify.ALL);
        bodyText = Html.toHtml(spannable);

        String oriSign = edtSignature.getText().toString();
        // The sent-from signature text is swapped for the footer, and the footer then for a
        // marker. The footer so skips Linkify and Html.toHtml and is put back into the HTML
        // unchanged.
        if (oriSign.contains(MailUtils.buildSentFromSignature(this))) {
            oriSign = oriSign.replace(MailUtils.buildSentFromSignature(this), getSentFromFooter());
        }
        if (oriSign.contains(getSentFromFooter())) {
            oriSign = oriSign.replace(getSentFromFooter(), ":AndroidVnLinkKeyJDo:");
        }
        spannable = new SpannableString(oriSign);
        Linkify.addLinks(spannable, Linkify.ALL);
        String signatureText = Html.toHtml(spannable);
        if (signatureText.contains(":AndroidVnLinkKeyJDo:")) {
            signatureText = signatureText.replace(":AndroidVnLinkKeyJDo:", getSentFromFooter());
        }

        StringBuilder builder = new StringBuilder();
        StringUtils3.appendAll(bodyText, signatureText, "<br/>", builder);
        // The quote header, a line break and the bordered original body follow the body and
        // signature, and a null header is added as empty.
        bodyHtml = builder.append(quoteHeader != null ? quoteHeader : "").append("<br/>")
                .append("<div style=\"border-left: 1px solid #4b89dc;padding-left: 8px;margin-left:6px;margin-right: 5px;\">"
                + "\n"
                + (originalMail != null ? originalMail.body : "")
                + "</div>").toString();


    }
}
