/*
 * Builds the close control for an interstitial overlay: a frame holding an image button whose
 * icon, padding, size and optional fade-in come from flag values and a size spec. The platform
 * dialog button drawable is used when the style is empty or "default", when resources are
 * unavailable, when the style is unknown, or when the chosen drawable is missing. A click on
 * either view sets the overlay's close state and finishes its activity.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.emailonline.officemail.amoemail.R;

public final class InterstitialCloseButton extends FrameLayout implements View.OnClickListener {
    public final AdOverlay closeButton;
    public final ImageButton imageButton;

    public InterstitialCloseButton(Context context, CloseButtonSpec spec, AdOverlay overlay) {
        super(context);
        this.closeButton = overlay;
        // The frame and the inner button share this listener, so a tap on either one closes the
        // overlay.
        setOnClickListener(this);
        ImageButton imageButton = new ImageButton(context);
        this.imageButton = imageButton;
        StringFlag styleFlag = FlagKeys.CLOSE_BUTTON_STYLE;
        FlagsProvider flagsProvider = FlagsProvider.instance;
        String str = (String) flagsProvider.flags.get(styleFlag);
        if (TextUtils.isEmpty(str) || "default".equals(str)) {
            imageButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            Resources resources = AppServices.instance.resourceProvider.getResources();
            if (resources == null) {
                imageButton.setImageResource(android.R.drawable.btn_dialog);
            } else {
                // Only "white" and "black" map to custom drawables; any other style leaves
                // drawable null and gets the default icon below.
                Drawable drawable = null;
                try {
                    if ("white".equals(str)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(str)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException notFound) {
                    int logLevel = Logger2.logLevel;
                    Logger2.warn("Close button resource not found, falling back to default.");
                    drawable = null;
                }
                if (drawable == null) {
                    this.imageButton.setImageResource(android.R.drawable.btn_dialog);
                } else {
                    this.imageButton.setImageDrawable(drawable);
                    this.imageButton.setScaleType(ImageView.ScaleType.CENTER);
                }
            }
        }
        // A color of 0 is fully transparent, so only the icon shows.
        this.imageButton.setBackgroundColor(0);
        this.imageButton.setOnClickListener(this);
        ImageButton imageButton2 = this.imageButton;
        DisplayUtils displayUtils = ClientSingletons.instance.displayUtils;
        // Left padding is converted through the context and the others through display metrics;
        // top padding is always 0.
        int left = DisplayUtils.pixelsFromContext(context, spec.paddingLeft);
        int right = DisplayUtils.pixelsFromMetrics(context.getResources().getDisplayMetrics(), spec.paddingRight);
        int bottomPadding = spec.paddingBottom;
        imageButton2.setPadding(left, DisplayUtils.pixelsFromMetrics(context.getResources().getDisplayMetrics(), 0), right, DisplayUtils.pixelsFromMetrics(context.getResources().getDisplayMetrics(), bottomPadding));
        this.imageButton.setContentDescription("Interstitial close button");
        // The view size includes its padding: left 4, right 4 and size 32 give a width of 40 and,
        // with bottom 4, a height of 36, both before conversion.
        int width = DisplayUtils.pixelsFromMetrics(context.getResources().getDisplayMetrics(), spec.paddingLeft + spec.paddingRight + spec.size);
        int height = DisplayUtils.pixelsFromMetrics(context.getResources().getDisplayMetrics(), spec.paddingBottom + spec.size);
        // 17 is Gravity.CENTER
        addView(this.imageButton, new FrameLayout.LayoutParams(width, height, 17));
        // The fade-in flag must hold a Long; a value of 0 or less leaves the button fully opaque
        // from the start.
        long longValue = ((Long) flagsProvider.flags.get(FlagKeys.CLOSE_BUTTON_FADE_IN_MS)).longValue();
        if (longValue > 0) {
            // The animator listener is attached only when the fade-listener flag is true;
            // otherwise setListener(null) clears any listener.
            ViewAnimatorListener listener = ((Boolean) flagsProvider.flags.get(FlagKeys.CLOSE_BUTTON_FADE_LISTENER)).booleanValue() ? new ViewAnimatorListener(this, 1) : null;
            // Alpha starts at 0, so the button fades from invisible to opaque over longValue
            // milliseconds.
            this.imageButton.setAlpha(0.0f);
            this.imageButton.animate().alpha(1.0f).setDuration(longValue).setListener(listener);
        }
    }

    @Override
    public final void onClick(View view) {
        AdOverlay overlay = this.closeButton;
        // With no overlay, a click does nothing.
        if (overlay != null) {
            // closeState is set before finish() is called, so it already holds 2 while the
            // activity finishes.
            overlay.closeState = 2;
            overlay.activity.finish();
        }
    }
}
