/*
 * Builds a non-cancelable exit dialog around a CrossExitView with Exit and Cancel buttons, created
 * once in the constructor and reused by each showDialog. initCrossData binds an entity and makes
 * the view visible; setListenner supplies the tracker used for display and close events. Exit
 * dismisses and finishes the owning activity after a short delay; Cancel dismisses and reports a
 * close.
 */
package com.core.adslib.sdk.crossads;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.emailonline.officemail.amoemail.R;

import com.core.adslib.sdk.crossads.widget.CrossExitView;

public class CrossDialogExitUtils {
    private AlertDialog.Builder mBuilder;
    private Activity mContext;
    private AlertDialog mAlertDialog;

    private CrossExitView crossExitView;

    private CrossTrackingListenner mListenner;
    private CrossEntity mCrossEntity;
    public CrossDialogExitUtils(Activity context){
        this.mContext = context;

        mBuilder = new AlertDialog.Builder(mContext, R.style.CrossDialogExit);
        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.cross_dialog_exit, null);

        crossExitView = (CrossExitView) dialogView.findViewById(R.id.crossExitView);

        mBuilder.setView(dialogView);
        // INVISIBLE rather than GONE keeps the view's space in the layout until initCrossData
        // binds an entity.
        crossExitView.setVisibility(View.INVISIBLE);

        mBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();

                // The Handler is created on the thread handling the click, here the UI thread, and
                // finishes the activity 300 ms after the dismiss.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContext.finish();
                    }
                }, 300);
            }
        });

        mBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();

                if (mListenner != null && mCrossEntity != null){
                    try {
                        String tracking = "CROSS_EXIT_CLOSE_"+mCrossEntity.id;
                        mListenner.onCloseView(tracking);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });


        mAlertDialog = mBuilder.create();
        // Not cancelable, so the back key and outside touches do not close it; only its two
        // buttons do.
        mAlertDialog.setCancelable(false);
    }

    /**
     * The exit view gets the listener only if setListenner was called before this; events from the
     * dialog itself read mListenner when they fire.
     */
    public void initCrossData(CrossEntity entityIn){
        if (entityIn != null && crossExitView != null){
            this.mCrossEntity = entityIn;

            crossExitView.setVisibility(View.VISIBLE);
            crossExitView.initCrossExit(entityIn);

            if (mListenner != null) crossExitView.setListenner(mListenner);
        }
    }

    public void setListenner(CrossTrackingListenner listennerIn){
        this.mListenner = listennerIn;
    }

    /**
     * Reports display with the entity id, for example id 12 gives CROSS_EXIT_DISPLAY_12, whenever
     * a listener and entity are set.
     */
    public void showDialog(){
        try {
            if (mAlertDialog != null){
                mAlertDialog.show();
            }

            if (mListenner != null && mCrossEntity != null){
                try {
                    String tracking = "CROSS_EXIT_DISPLAY_"+mCrossEntity.id;
                    mListenner.onDisplayView(tracking);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
