package com.obmevik.emailavn.ui.compose;

import android.content.Intent;
import android.os.Bundle;

import com.emailonline.officemail.amoemail.R;

import unnamed.CallableSource;
import unnamed.DatabaseHolder;
import unnamed.DialogClickHandler;
import unnamed.DraftLoadOperation;
import unnamed.DrawableUtils;
import unnamed.ErrorUtils;
import unnamed.MainThreadSchedulers;
import unnamed.ReactiveSource;
import unnamed.SchedulerObserver;
import unnamed.TaskScheduler;
import unnamed.UpdateDraftClickHandler;
import unnamed.WorkSchedulers;

public class ComposeDraftActivity extends ComposeMailActivity {

    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        Intent dat = getIntent();
        String id = dat.getStringExtra("BUNDLE_KEY_EMAIL_ID");
        String folder = dat.getStringExtra("BUNDLE_KEY_FOLDER_NAME");
        DatabaseHolder ins = DatabaseHolder.getInstance();
        DraftLoadObserver observer = new DraftLoadObserver(this);
        DraftLoadOperation operation = new DraftLoadOperation(ins, id, folder);
        // load the draft in the background and deliver it on the main thread
        ReactiveSource source = new CallableSource(operation, 1).runOn(WorkSchedulers.io);
        TaskScheduler mainScheduler = MainThreadSchedulers.mainThread();
        try {
            source.subscribeActual(new SchedulerObserver(observer, mainScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }
    }

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onBackPressed() {
        DrawableUtils.showConfirmDialog(this, R.string.update_draft, R.string.msg_confirm_update_draft_mail, new UpdateDraftClickHandler(this, 0), new DialogClickHandler(this, 1));
    }
}
