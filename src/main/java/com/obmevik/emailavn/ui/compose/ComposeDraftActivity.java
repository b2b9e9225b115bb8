/*
 * Opens the compose screen for an existing draft. It loads the draft named by the
 * "BUNDLE_KEY_EMAIL_ID" and "BUNDLE_KEY_FOLDER_NAME" extras off the main thread and hands the
 * result to a DraftLoadObserver. It also replaces the normal back action with an update-draft
 * confirmation.
 */
package com.obmevik.emailavn.ui.compose;

import android.content.Intent;
import android.os.Bundle;

import com.emailonline.officemail.amoemail.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.DatabaseHolder;
import unnamed.DialogClickHandler;
import unnamed.DrawableUtils;
import unnamed.EmailLoader;
import unnamed.UpdateDraftClickHandler;

public class ComposeDraftActivity extends ComposeMailActivity {

    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        Intent dat = getIntent();
        String id = dat.getStringExtra("BUNDLE_KEY_EMAIL_ID");
        String folder = dat.getStringExtra("BUNDLE_KEY_FOLDER_NAME");
        DatabaseHolder ins = DatabaseHolder.getInstance();
        DraftLoadObserver observer = new DraftLoadObserver(this);
        // EmailLoader is the callable run on the io scheduler, so the lookup never blocks the UI
        // thread; the observer receives the result or the error on the main thread.
        EmailLoader operation = new EmailLoader(ins, id, folder);
        // load the draft in the background and deliver it on the main thread
        Single.fromCallable(operation).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so back only shows the dialog; whether the screen
        // closes depends on the handlers passed here.
        DrawableUtils.showConfirmDialog(this, R.string.update_draft, R.string.msg_confirm_update_draft_mail, new UpdateDraftClickHandler(this, 0), new DialogClickHandler(this, 1));
    }
}
