/*
 * Shows a rating dialog with three mood options (good, normal, not good) and sends the user either
 * to the app's store listing or to an email chooser, depending on the option picked. Callers
 * configure it through chained setters and then call showAfter, which counts calls in the
 * app-private SharedPreferences and shows the dialog once the count reaches a threshold, unless
 * AdsTestUtils.isRateAppDisable returns true. build inflates the layout, binds the views,
 * preselects good and attaches the click listeners. The choose field carries the picked option
 * from the option rows to the Ok button.
 */
package com.core.adslib.sdk.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.core.adslib.sdk.openbeta.AdsTestUtils;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.RateAppStrings;

/**
 * Also implements DialogInterface.OnClickListener, whose onClick handles standard dialog button
 * ids; the inflated layout's text views have their own listeners set in setActionsDialog.
 */
public class FiveStarsDialog implements DialogInterface.OnClickListener {

    /**
     * Static, so it is shared by every instance; restartCountShowRate resets it to 0.
     */
    public static int COUNT_SHOW_RATE = 0;
    /**
     * Key of the access counter: showAfter increments it, and the Later view and the negative
     * button reset it to 0.
     */
    private static final String SP_NUM_OF_ACCESS = "numOfAccess";
    private static final String TAG = "FiveStarsDialog";
    private static final String DEFAULT_TITLE = "Rate this app";
    private static final String DEFAULT_TEXT = "How much do you love our app?";
    private static final String DEFAULT_NEVER = "Never";
    private static final String DEFAULT_NEGATIVE = "Not Now";
    private static final String DEFAULT_POSITIVE = "Ok";


    private final Context context;
    /**
     * When true, moving the rating bar to upperBound or above opens the store at once.
     */
    private boolean isForceMode = false;
    private NegativeReviewListener negativeReviewListener;
    private ReviewListener reviewListener;
    SharedPreferences sharedPrefs;
    private String title = null;
    private String rateText = null;
    private int starColor;
    /**
     * Needed because an int color of 0 is a valid value, so starColor alone cannot tell whether
     * setStarColor was called.
     */
    private boolean hasStarColor = false;
    /**
     * Star threshold for force mode; with the default 4, ratings of 4.0 and 5.0 trigger, and 3.5
     * does not.
     */
    private int upperBound = 4;
    private String supportEmail;
    // 0 = good, 1 = normal, 2 = not good
    private int choose = 0;

    /**
     * These view fields are assigned on every build and stay null until the first build.
     */
    private View dialogView;
    private AlertDialog alertDialog;
    private TextView contentTextView;
    private TextView titleTextView;
    private TextView tvNever;
    private TextView tvLater;
    private TextView tvOk;
    private TextView tvChoose;
    private RatingBar ratingBar;
    private LinearLayout viewGood, viewNormal, viewNotGood;
    private ImageView ivSelectGood, ivSelectNormal, ivSelectNotGood;

    private String textNegative = "";

    private String textPositive = "";
    private String textNeutral = "";
    private String titleSupport;

    /**
     * Preferences live in a private file named after the package, so any code opening that name
     * shares the counter.
     */
    public FiveStarsDialog(Context context, String supportEmail, String titleSup) {
        this.context = context;
        sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.supportEmail = supportEmail;
        this.titleSupport = titleSup;
    }

    /**
     * Order matters: initViewsDialog must run before setActionsDialog, because the listeners are
     * attached to the fields it assigns. The listeners only read alertDialog when clicked, which
     * happens after create has assigned it.
     */
    private void build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialogView = LayoutInflater.from(context).inflate(LayoutRes.dialog_five_stars, null);
        initViewsDialog();
        setActionsDialog();
        alertDialog = builder.setView(dialogView).create();
        if (alertDialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Clears the other two rows before highlighting good. Setting choose to 0 makes the Ok button
     * call sureRate, and the button label switches to the rate text.
     */
    private void chooseGood() {
        viewNotGood.setBackgroundResource(DrawableRes.bg_option_unselected);
        ivSelectNotGood.setVisibility(View.INVISIBLE);
        viewNormal.setBackgroundResource(DrawableRes.bg_option_unselected);
        ivSelectNormal.setVisibility(View.INVISIBLE);

        viewGood.setBackgroundResource(DrawableRes.bg_option_selected);
        ivSelectGood.setVisibility(View.VISIBLE);

        tvChoose.setText(context.getString(RateAppStrings.choose_good));
        tvChoose.setTextColor(context.getResources().getColor(ColorRes.text_choose_highlight));

        // The message goes through Html.fromHtml, so any markup in it is rendered, not shown as
        // text.
        contentTextView.setText(Html.fromHtml(AdsTestUtils.getMsgRateAppGood(context)));
        tvOk.setText(context.getString(RateAppStrings.button_rate));
        choose = 0;
    }

    /**
     * Uses the neutral color and the feedback label. choose = 1 makes Ok open the feedback email
     * chooser.
     */
    private void chooseNormal() {
        viewNotGood.setBackgroundResource(DrawableRes.bg_option_unselected);
        ivSelectNotGood.setVisibility(View.INVISIBLE);
        viewNormal.setBackgroundResource(DrawableRes.bg_option_selected);
        ivSelectNormal.setVisibility(View.VISIBLE);
        viewGood.setBackgroundResource(DrawableRes.bg_option_unselected);
        ivSelectGood.setVisibility(View.INVISIBLE);

        tvChoose.setText(context.getString(RateAppStrings.choose_normal));
        tvChoose.setTextColor(context.getResources().getColor(ColorRes.text_choose_neutral));

        contentTextView.setText(Html.fromHtml(AdsTestUtils.getMsgRateAppNormal(context)));
        tvOk.setText(context.getString(RateAppStrings.button_feedback));
        choose = 1;
    }

    /**
     * Same highlight color as good but the feedback label. choose = 2 makes Ok open the email
     * chooser and then call disable.
     */
    private void chooseNotGood() {
        viewNotGood.setBackgroundResource(DrawableRes.bg_option_selected);
        ivSelectNotGood.setVisibility(View.VISIBLE);
        viewNormal.setBackgroundResource(DrawableRes.bg_option_unselected);
        ivSelectNormal.setVisibility(View.INVISIBLE);
        viewGood.setBackgroundResource(DrawableRes.bg_option_unselected);
        ivSelectGood.setVisibility(View.INVISIBLE);


        tvChoose.setText(context.getString(RateAppStrings.choose_not_good));
        tvChoose.setTextColor(context.getResources().getColor(ColorRes.text_choose_highlight));

        contentTextView.setText(Html.fromHtml(AdsTestUtils.getMsgRateAppNotGood(context)));
        tvOk.setText(context.getString(RateAppStrings.button_feedback));
        choose = 2;
    }

    private void disable() {
    }

    /**
     * Builds and shows without the AdsTestUtils.isRateAppDisable check that show performs.
     */
    private void forceShow() {
        build();
        alertDialog.show();
    }

    /**
     * Looks up every view in dialogView, so the inflate in build must come first.
     */
    private void initViewsDialog() {
        contentTextView = dialogView.findViewById(IdRes.tv_content);
        titleTextView = dialogView.findViewById(IdRes.tv_title);
        ratingBar = dialogView.findViewById(IdRes.rating_bar);
        tvNever = dialogView.findViewById(IdRes.tv_never);
        tvLater = dialogView.findViewById(IdRes.tv_later);
        tvOk = dialogView.findViewById(IdRes.tv_ok);
        tvChoose = dialogView.findViewById(IdRes.tv_choose);

        viewGood = dialogView.findViewById(IdRes.view_good);
        viewNormal = dialogView.findViewById(IdRes.view_normal);
        viewNotGood = dialogView.findViewById(IdRes.view_not_good);

        ivSelectGood = dialogView.findViewById(IdRes.iv_select_good);
        ivSelectNormal = dialogView.findViewById(IdRes.iv_select_normal);
        ivSelectNotGood = dialogView.findViewById(IdRes.iv_select_not_good);


        // Falls back to the default title resource when setTitle was never called or was given
        // null.
        String title = this.title;
        if (title == null) {
            title = context.getString(RateAppStrings.default_title);
        }

        titleTextView.setText(title);
        // Runs on every build, so each new dialog starts with good selected and choose reset to 0.
        chooseGood();
    }

    /**
     * Tries the market: scheme first; if no installed activity handles it,
     * ActivityNotFoundException triggers the https store page instead.
     */
    private void openMarket() {
        final String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public static void restartCountShowRate() {
        COUNT_SHOW_RATE = 0;
    }

    /**
     * The subject carries the package name, for example "App Report (com.example)", and the body
     * is empty.
     */
    private void sendEmail() {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/email");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
        email.putExtra(Intent.EXTRA_SUBJECT, "App Report (" + context.getPackageName() + ")");
        email.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(email, "Send mail..."));
    }

    private void setActionsDialog() {
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                Log.d(TAG, "Rating changed : " + v);
                // Both conditions are required. With upperBound 4 in force mode, a rating of 4.0
                // opens the store and reports 4 to the listener, while 3.5 does nothing beyond
                // logging.
                if (isForceMode && v >= upperBound) {
                    openMarket();
                    if (reviewListener != null) {
                        reviewListener.onReview((int) ratingBar.getRating());
                    }
                }
            }
        });

        // Casts the progress drawable to LayerDrawable and tints layers 1 and 2 with SRC_ATOP;
        // layer 0 keeps its original color.
        if (hasStarColor) {
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(1).setColorFilter(starColor, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(2).setColorFilter(starColor, PorterDuff.Mode.SRC_ATOP);
        }

        tvNever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disable();
                alertDialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatches on the option last set by the choose methods; the dialog is dismissed
                // afterwards in every case, including an unexpected value.
                switch (choose) {
                    case 0:
                        sureRate();
                        break;
                    case 1:
                        feedbackEmail(FiveStarsDialog.this.context);
                        break;
                    case 2:
                        feedbackEmail(FiveStarsDialog.this.context);
                        disable();

                        break;
                }
                alertDialog.dismiss();
            }
        });

        // Resetting the counter to 0 means showAfter must count up to its threshold again before
        // the dialog reappears.
        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putInt(SP_NUM_OF_ACCESS, 0);
                editor.apply();
                alertDialog.dismiss();
            }
        });

        viewGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseGood();
            }
        });

        viewNotGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseNotGood();
            }
        });

        viewNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseNormal();
            }
        });
    }

    private void show() {
        // Builds and shows only when AdsTestUtils.isRateAppDisable returns false.
        if (!AdsTestUtils.isRateAppDisable(context)) {
            build();
            alertDialog.show();
        }
    }

    /**
     * Sets the disable flag through AdsTestUtils after opening the store, so later show calls skip
     * the dialog.
     */
    private void sureRate() {
        openMarket();
        disable();
        AdsTestUtils.setRateAppDisable(context, true);
    }

    /**
     * Starts the chooser from the given context rather than the stored one. The subject is
     * titleSupport, which is whatever the constructor or setTitleSupport last set.
     */
    public void feedbackEmail(Context c) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/email");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, titleSupport);
        c.startActivity(Intent.createChooser(emailIntent, c.getString(RateAppStrings.send_feedback_chooser)));
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The reported rating is truncated by the int cast, so 4.5 becomes 4.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            openMarket();
            disable();

            if (reviewListener != null) {
                reviewListener.onReview((int) ratingBar.getRating());
            }
        }
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            disable();
        }
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putInt(SP_NUM_OF_ACCESS, 0);
            editor.apply();
        }
        // Hides the dialog instead of dismissing it, unlike the layout's own click handlers.
        alertDialog.hide();
    }

    /**
     * Each setter returns this for chaining. title and starColor are read during build, so they
     * must be set before showAfter; isForceMode and upperBound are read when the rating changes.
     */
    public FiveStarsDialog setForceMode(boolean forceMode) {
        this.isForceMode = forceMode;
        return this;
    }

    public FiveStarsDialog setNegativeReviewListener(NegativeReviewListener negativeReviewListener) {
        this.negativeReviewListener = negativeReviewListener;
        return this;
    }

    public FiveStarsDialog setRateText(String rateText) {
        this.rateText = rateText;
        return this;
    }

    public FiveStarsDialog setReviewListener(ReviewListener reviewListener) {
        this.reviewListener = reviewListener;
        return this;
    }

    /**
     * Also sets hasStarColor, so setActionsDialog applies the tint on the next build.
     */
    public FiveStarsDialog setStarColor(int starColor) {
        this.starColor = starColor;
        this.hasStarColor = true;
        return this;
    }

    public FiveStarsDialog setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
        return this;
    }

    public FiveStarsDialog setTextNegative(String textNegative) {
        this.textNegative = textNegative;
        return this;
    }

    public FiveStarsDialog setTextNeutral(String textNeutral) {
        this.textNeutral = textNeutral;
        return this;
    }

    public FiveStarsDialog setTextPositive(String textPositive) {
        this.textPositive = textPositive;
        return this;
    }

    public FiveStarsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FiveStarsDialog setTitleSupport(String s) {
        titleSupport = s;
        return this;
    }

    public FiveStarsDialog setUpperBound(int upperBound) {
        this.upperBound = upperBound;
        return this;
    }

    /**
     * Example with time 3 and a stored count of 1: the count becomes 2 and nothing shows; the next
     * call stores 3 and shows. The count keeps rising on later calls, so the dialog shows on each
     * call until Later or the negative button resets it to 0.
     */
    public void showAfter(int time) {
        build();
        SharedPreferences.Editor editor = sharedPrefs.edit();
        int numOfAccess = (sharedPrefs.getInt(SP_NUM_OF_ACCESS, 0)) + 1;
        editor.putInt(SP_NUM_OF_ACCESS, numOfAccess);
        editor.apply();
        if (numOfAccess >= time) {
            show();
        }
    }
}
