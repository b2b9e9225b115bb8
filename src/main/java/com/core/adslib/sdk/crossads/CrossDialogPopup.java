/*
 * Wraps a CrossPopupView in a cancelable AlertDialog built once in the constructor; initCrossData
 * binds the entity and showDialog shows it and reports a display event. The popup view's onClose
 * callback dismisses the dialog and reports a close event tagged with the entity id.
 */
package com.core.adslib.sdk.crossads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.emailonline.officemail.amoemail.R;

import com.core.adslib.sdk.crossads.widget.CrossPopupView;

public class CrossDialogPopup {
    private AlertDialog.Builder mBuilder;
    private Activity mContext;
    private AlertDialog mAlertDialog;

    private CrossPopupView crossPopupView;

    private CrossTrackingListenner mListenner;
    private CrossEntity mCrossEntity;
    @SuppressLint("InflateParams")
    public CrossDialogPopup(Activity context){
        this.mContext = context;

        mBuilder = new AlertDialog.Builder(mContext, android.R.style.Theme_Light_NoTitleBar);
        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.cross_dialog_popup, null);
        crossPopupView = (CrossPopupView) dialogView.findViewById(R.id.crossPopupView);

        mBuilder.setView(dialogView);
        mAlertDialog = mBuilder.create();
        // Cancelable, so the back key can dismiss the dialog; that path does not go through
        // onClose and reports no close event.
        mAlertDialog.setCancelable(true);

        // Close events read mListenner and mCrossEntity when onClose fires, so a listener set
        // after construction is still used.
        crossPopupView.setPopupListenner(new CrossPopupView.PopupListenner() {
            @Override
            public void onClose() {
                if (mAlertDialog != null) mAlertDialog.dismiss();

                if (mListenner != null && mCrossEntity != null){
                    try {
                        String tracking = "CROSS_POPUP_CLOSE_"+mCrossEntity.id;
                        mListenner.onCloseView(tracking);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Unlike the exit dialog, the popup view is not given the tracking listener here; only the
     * dialog's display and close events are reported.
     */
    public void initCrossData(CrossEntity entityIn){
        if (entityIn != null && crossPopupView != null){
            this.mCrossEntity = entityIn;

            crossPopupView.initCrossPopup(entityIn);
        }
    }

    public void setListenner(CrossTrackingListenner listennerIn){
        this.mListenner = listennerIn;
    }

    public void showDialog(){
        try {
            if (mAlertDialog != null){
                mAlertDialog.show();
            }

            // The event name carries the entity id, for example id 7 gives CROSS_POPUP_DISPLAY_7.
            if (mListenner != null && mCrossEntity != null){
                try {
                    String tracking = "CROSS_POPUP_DISPLAY_"+mCrossEntity.id;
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
