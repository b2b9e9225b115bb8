package com.obmevik.emailavn.ui.other;

/** The Spam button of a new-mail notification (its intent carries ActionEvent.SPAM). */
public class NotificationActionReportSpamActivity extends NotificationActionReadActivity {
}
