/*
 * Builds a non-cancelable exit confirmation dialog that carries a native ad. The constructor does
 * all the setup, including starting the ad load into the dialog's container through AdManager, so
 * the ad can load before showDialog is called. Exit closes the dialog, then finishes the activity
 * and ends the process, while Cancel only closes it.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import c.d.a.a.R;

import com.core.adslib.sdk.AdManager;

public class OneDialogExitAdsUtils {

    private OneNativeContainer nativeContainer;
    private AlertDialog.Builder mBuilder;
    private Lifecycle mLifecycle;
    private AppCompatActivity mContext;
    private TextView text2;
    private AlertDialog mAlertDialog;

    public OneDialogExitAdsUtils(final AppCompatActivity context, Lifecycle lifecycle, String txt2) {
        this.mContext = context;
        this.mLifecycle = lifecycle;
        mBuilder = new AlertDialog.Builder(mContext, R.style.ThemeDialogExit);
        LayoutInflater inflater = mContext.getLayoutInflater();
        View mView = inflater.inflate(R.layout.layout_dialog_exitads, null);

        nativeContainer = mView.findViewById(R.id.dialog_container_native);
        text2 = mView.findViewById(R.id.dialog_title);
        // A null or empty title keeps the text from the layout.
        if (txt2 != null && !txt2.isEmpty())
            text2.setText(txt2);
        mBuilder.setView(mView);
        AdManager adManager = new AdManager(mContext, lifecycle);
        // Ad loading starts here, at construction, before the dialog is ever shown.
        adManager.initNativeExitHome(nativeContainer, R.layout.layout_adsnative_google1, R.layout.layout_adsnative_facebook3);
        mBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The 300 ms delay gives the dismiss time to run before the activity finishes and
                // System.exit stops the process. The Handler posts to the looper of the thread
                // handling the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContext.finish();
                        System.exit(0);
                    }
                }, 300);

            }
        });
        mBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        mAlertDialog = mBuilder.create();
        // Back presses and outside taps do not close the dialog, so only Exit or Cancel can.
        mAlertDialog.setCancelable(false);
    }

    public void showDialog() {
        try {
            // Any exception from show is printed and swallowed, so the caller gets no signal when
            // the dialog fails to appear.
            if (mAlertDialog != null)
                mAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
