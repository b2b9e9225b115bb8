/*
 * Shows one email's recipients as letter-avatar chips. The first To recipient gets a single chip
 * and the rest go to a wrapping multi-chip view. Cc is split the same way, and Bcc is added to it
 * for mails in the current account's sent folder. bindEmail turns each Contact into an Account,
 * stores the lists and sets each row's visibility.
 */
package com.obmevik.emailavn.ui.detail.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.utils.EmailUtils;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.List;

import com.obmevik.emailavn.ui.customview.BaseCustomView;

public class MoreInfoToCcBccDetailMailView extends BaseCustomView {
    @BindView(R.id.more_cc_bcc_view)
    MultiLetterMailsView moreCcBccView;
    @BindView(R.id.more_to_view)
    MultiLetterMailsView moreToView;
    @BindView(R.id.rlt_cc_bcc)
    RelativeLayout rltCcBccView;
    @BindView(R.id.rlt_to)
    RelativeLayout rltTo;
    @BindView(R.id.tv_cc_bcc_mail)
    MyLetterTextView tvCcBccMail;
    @BindView(R.id.tv_title_cc_bcc)
    TextView tvCcBccTitle;
    @BindView(R.id.tv_title_to)
    TextView tvTitleTo;
    @BindView(R.id.tv_to_mail)
    MyLetterTextView tvToMail;

    /**
     * Both lists hold Account objects built by bindEmail and are replaced on each call; index 0
     * goes to the single chip and the rest to the overflow view.
     */
    public ArrayList ccBccList;
    public ArrayList toList;

    public MoreInfoToCcBccDetailMailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Nothing to set up here; the child views come from the generated binding.
     */
    @Override
    public final void setupViews() {
    }

    /**
     * Each Bcc contact's email address serves as both name and address, unlike To and Cc, which
     * use the display info as the name; a null Bcc list yields an empty list.
     */
    public static ArrayList buildBccAccounts(Email email) {
        ArrayList toAccounts = new ArrayList();
        List<Contact> bccAccounts = email.bccAddress;
        if (bccAccounts != null) {
            for (Contact account : bccAccounts) {
                Account mailSendObj = new Account();
                mailSendObj.setFullName(account.email);
                mailSendObj.setAccountEmail(account.email);
                toAccounts.add(mailSendObj);
            }
        }
        return toAccounts;
    }

    private Account getCurrentAccount() {
        return AccountRepository.getCurrentAccount();
    }

    /**
     * A null email leaves the views unchanged. The To and Cc lists are iterated without a null
     * check, so both must be non-null.
     */
    public final void bindEmail(Email email) {
        if (email == null) {
            return;
        }

        ArrayList toAccounts = new ArrayList();
        List<Contact> receiveAccounts = email.toAddress;
        for (Contact account : receiveAccounts) {
            Account mailSendObj = new Account();
            mailSendObj.setFullName(account.getDisplayInfo());
            mailSendObj.setAccountEmail(account.email);
            toAccounts.add(mailSendObj);
        }
        toList = toAccounts;

        // Example: with three To recipients the first goes in tvToMail and the other two in
        // moreToView; with one, moreToView is hidden; with none, tvToMail is hidden.
        if (!toList.isEmpty()) {
            tvToMail.setText((Account) toList.get(0));
            tvToMail.setVisibility(VISIBLE);

            if (!EmailUtils.copyWithoutFirst(toList).isEmpty()) {
                moreToView.setData(EmailUtils.copyWithoutFirst(toList));
                moreToView.setVisibility(VISIBLE);
            } else {
                moreToView.setVisibility(GONE);
            }
        } else {
            tvToMail.setVisibility(GONE);
        }

        ArrayList ccList = new ArrayList();
        List<Contact> ccAccounts = email.ccAddress;
        for (Contact account : ccAccounts) {
            Account mailSendObj = new Account();
            mailSendObj.setFullName(account.getDisplayInfo());
            mailSendObj.setAccountEmail(account.email);
            ccList.add(mailSendObj);
        }
        // ccBccList is the same list object as ccList, so adding Bcc below extends it in place.
        ccBccList = ccList;

        String folderNameCurrent = email.folderName;
        // equals is called on the email's folder name, so that name must not be null.
        String folderNameSent = getCurrentAccount().getFolderNameSent();

        // Bcc recipients are only shown for mails in the sent folder
        if (folderNameCurrent.equals(folderNameSent)) {
            ArrayList bccAccounts = buildBccAccounts(email);
            ccBccList.addAll(bccAccounts);
        }

        if (!ccBccList.isEmpty()) {
            rltCcBccView.setVisibility(VISIBLE);
            ArrayList bccAccounts = buildBccAccounts(email);
            // The title depends only on whether the email has any Bcc entries, computed again here
            // apart from the sent-folder test.
            tvCcBccTitle.setText(getContext().getString(bccAccounts.isEmpty() ? R.string.str_title_cc_label : R.string.str_title_cc_bcc));
            tvCcBccMail.setText((Account) ccBccList.get(0));

            if (!EmailUtils.copyWithoutFirst(ccBccList).isEmpty()) {
                moreCcBccView.setVisibility(VISIBLE);
                moreCcBccView.setData(EmailUtils.copyWithoutFirst(ccBccList));
            } else {
                moreCcBccView.setVisibility(GONE);
            }
        } else {
            rltCcBccView.setVisibility(GONE);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.more_info_to_cc_bcc_mail_view;
    }

    /**
     * Null or empty input hides the Cc/Bcc overflow view; otherwise the strings are passed to it
     * and it is shown, without touching ccBccList.
     */
    public void setMoreCcBccView(ArrayList<String> ccList) {
        if (ccList == null || ccList.isEmpty()) {
            moreCcBccView.setVisibility(GONE);
            return;
        }
        moreCcBccView.setData(ccList);
        moreCcBccView.setVisibility(VISIBLE);
    }

    /**
     * The same rule applies to the To overflow view.
     */
    public void setMoreReceiveMails(ArrayList<String> receiveMails) {
        if (receiveMails == null || receiveMails.isEmpty()) {
            moreToView.setVisibility(GONE);
            return;
        }
        moreToView.setData(receiveMails);
        moreToView.setVisibility(VISIBLE);
    }
}
