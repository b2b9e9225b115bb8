/*
 * Fills the recipients for reply-all. The original To and Cc lists are copied without the current
 * account's address. For a mail in the sent folder those copies go to To and Cc, with the account
 * itself in To when no one else is left. For other mails the sender goes to To, and both copies go
 * to Cc without the sender. Cc always gets focus at the end.
 */
package com.obmevik.emailavn.ui.compose;

import android.view.View;

import com.obmevik.emailavn.data.entity.Contact;

import java.util.ArrayList;
import java.util.List;

import com.obmevik.emailavn.data.local.AccountRepository;

import unnamed.RangeUtils;

public class ReplyAllActivity extends ReplyActivity {

    @Override
    public final void fillRecipients() {
        ArrayList<Contact> chouldAddList = new ArrayList<>();
        String email = AccountRepository.getCurrentAccount().getAccountEmail();
        List<Contact> mailToAdress = originalMail.toAddress;
        for (int i = DEFAULT_MODE; i < mailToAdress.size(); i++) {
            // Compared with exact string equality, so an address that differs from the account's
            // only in letter case is kept.
            if (!mailToAdress.get(i).email.equals(email)) {
                Contact contact = new Contact(mailToAdress.get(i).email);
                contact.name = mailToAdress.get(i).name;
                chouldAddList.add(contact);
            }
        }

        ArrayList<Contact> chouldAddListCC = new ArrayList<>();
        String emailAccount = AccountRepository.getCurrentAccount().getAccountEmail();
        List<Contact> mailToAdressCC = originalMail.ccAddress;
        for (int i = DEFAULT_MODE; i < mailToAdressCC.size(); i++) {
            if (!mailToAdressCC.get(i).email.equals(emailAccount)) {
                Contact contact = new Contact(mailToAdressCC.get(i).email);
                contact.name = mailToAdressCC.get(i).name;
                chouldAddListCC.add(contact);
            }
        }
        // Shows the Cc and Bcc area only when someone besides the account remains in either list.
        if (!RangeUtils.isNullOrEmpty(chouldAddList) || !RangeUtils.isNullOrEmpty(chouldAddListCC)) {
            this.llCcBccContainer.setVisibility(View.VISIBLE);
            this.itemTo.setDropDownIconState(true);
        }

        if (isInSentFolder()) {
            if (!chouldAddList.isEmpty()) {
                itemTo.addContacts(chouldAddList);
            } else {
                // With no one else left for To, the account addresses itself.
                Contact self = new Contact(AccountRepository.getCurrentAccount().getAccountEmail());
                self.name = AccountRepository.getCurrentAccount().getFullName();
                itemTo.addContact(self);
            }
            itemCc.addContacts(chouldAddListCC);
        } else {
            Contact sender = new Contact(originalMail.fromAddress);
            sender.name = originalMail.fromName;
            itemTo.addContact(sender);
            Contact excluded = new Contact(originalMail.fromAddress);
            excluded.name = originalMail.fromName;
            // The sender, already in To, is passed as the contact to leave out of Cc.
            itemCc.addContactsExcluding(chouldAddList, excluded);
            itemCc.addContactsExcluding(chouldAddListCC, excluded);
        }
        itemCc.requestFocus();
    }
}
