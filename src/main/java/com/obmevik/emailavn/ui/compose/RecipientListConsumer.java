/*
 * Takes the list it is given and hands that same list instance to the To, Cc and Bcc fields of the
 * compose activity through setData.
 */
package com.obmevik.emailavn.ui.compose;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class RecipientListConsumer implements Consumer<Object> {
    public final ComposeMailActivity activity;

    public RecipientListConsumer(ComposeMailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object notification) {
        List recipients = (List) notification;
        activity.itemTo.setData(recipients);
        activity.itemCc.setData(recipients);
        activity.itemBcc.setData(recipients);
    }
}
