/*
 * Builds alert dialogs whose window background is a themed shape drawable inset from the window
 * edges. The constructor resolves a themed context and reads four insets, a fill colour and, on
 * newer platforms, a corner radius from that context's styles. It keeps the resulting background
 * and inset rectangle. create() then applies both to the dialog window and installs a touch
 * listener that gets the same rectangle. Int-resource message, title and buttons are set through
 * the wrapper methods at the end, which call the superclass setters directly.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.emailonline.officemail.amoemail.R;

public final class InsetAlertDialogBuilder extends AlertDialogBuilder {
    public final ShapeBackground background;
    public final Rect insets;

    public InsetAlertDialogBuilder(Context context) {
        // Both helpers read materialAlertDialogTheme from the caller's context, so the same
        // overlay id, or 0 when unset, serves as the wrapped context's overlay and as the theme
        // argument.
        super(resolveDialogContext(context), resolveDialogTheme(context));
        // Reads from the context held by the superclass parameters, which carries the applied
        // overlay, rather than from the caller's context.
        Context alertContext = ((AlertParams) params).context;
        Resources.Theme theme = alertContext.getTheme();
        int[] textAppearanceIndices = new int[0];
        ActionWithMailHelper.checkThemeAttributes(alertContext, null, com.core.support.baselib.R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        int[] alertDialogAttrs = StyleableAttrs.MATERIAL_ALERT_DIALOG;
        ActionWithMailHelper.checkTextAppearance(alertContext, null, alertDialogAttrs, com.core.support.baselib.R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents, textAppearanceIndices);
        // Indices 2, 3, 1 and 0 hold the start, top, end and bottom insets, each defaulting to its
        // dimension resource; the array is recycled right after, so it must not be read later.
        TypedArray a = alertContext.obtainStyledAttributes(null, alertDialogAttrs, com.core.support.baselib.R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        int insetStart = a.getDimensionPixelSize(2, alertContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int insetTop = a.getDimensionPixelSize(3, alertContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int insetEnd = a.getDimensionPixelSize(1, alertContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int insetBottom = a.getDimensionPixelSize(0, alertContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        a.recycle();
        // Start and end insets swap sides in right-to-left layouts
        int layoutDirection = alertContext.getResources().getConfiguration().getLayoutDirection();
        // Direction 1 is right-to-left, so with start 24 and end 16 pixels, left becomes 16 and
        // right becomes 24.
        int left = layoutDirection == 1 ? insetEnd : insetStart;
        int right = layoutDirection != 1 ? insetEnd : insetStart;
        this.insets = new Rect(left, insetTop, right, insetBottom);

        TypedValue a1 = AttrResolver.resolveOrThrow(alertContext, R.attr.colorSurface, InsetAlertDialogBuilder.class.getCanonicalName());
        int resourceId = a1.resourceId;
        // colorSurface yields either a colour resource, resolved through getColor, or an inline
        // colour in data, and it is only the fallback for index 4 of the style.
        int surfaceColor = resourceId != 0 ? alertContext.getColor(resourceId) : a1.data;
        TypedArray a3 = alertContext.obtainStyledAttributes(null, alertDialogAttrs, com.core.support.baselib.R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        int color = a3.getColor(4, surfaceColor);
        a3.recycle();
        ShapeBackground shapeBackground = new ShapeBackground(alertContext, null, com.core.support.baselib.R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        shapeBackground.initializeElevationOverlay(alertContext);
        shapeBackground.setFillColor(ColorStateList.valueOf(color));
        // The platform dialogCornerRadius attribute exists only from API 28, so older platforms
        // keep the shape's own corners.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension2 = typedValue.getDimension(((AlertParams) params).context.getResources().getDisplayMetrics());
            // Type 5 is a dimension value; any other type or a negative size leaves the corners as
            // the style defined them.
            if (typedValue.type == 5 && dimension2 >= 0.0f) {
                ShapeModelBuilder builder = shapeBackground.drawableState.shapeModel.toBuilder();
                builder.setAllCornerSizes(dimension2);
                shapeBackground.setShapeAppearanceModel(builder.build());
            }
        }
        this.background = shapeBackground;
    }

    private static Context resolveDialogContext(Context context) {
        TypedValue value = AttrResolver.resolve(context, R.attr.materialAlertDialogTheme);
        int overlayResId = value == null ? 0 : value.data;
        Context baseContext = ThemeOverlayUtils.wrap(com.core.support.baselib.R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents, context, null, new int[0]);
        if (overlayResId == 0) {
            return baseContext;
        }
        return new ThemedContext(baseContext, overlayResId);
    }

    private static int resolveDialogTheme(Context context) {
        TypedValue value = AttrResolver.resolve(context, R.attr.materialAlertDialogTheme);
        return value == null ? 0 : value.data;
    }

    @Override
    public final AppDialog create() {
        AppDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        ShapeBackground shapeBackground = this.background;
        if (shapeBackground != null) {
            shapeBackground.setElevation(decorView.getElevation());
        }
        Rect rect = this.insets;
        // The touch listener gets the same Rect that the drawable's insets were taken from.
        window.setBackgroundDrawable(new InsetDrawable(shapeBackground, rect.left, rect.top, rect.right, rect.bottom));
        decorView.setOnTouchListener(new InsetTouchListener(dialog, rect));
        return dialog;
    }

    @Override
    public final AlertDialogBuilder setMessage(int i) {
        throw null;
    }

    @Override
    public final AlertDialogBuilder setPositiveButton(int i, DialogInterface.OnClickListener listener) {
        throw null;
    }

    @Override
    public final AlertDialogBuilder setNegativeButton(int i, DialogInterface.OnClickListener listener) {
        throw null;
    }

    @Override
    public final void setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNeutralButton(null, null);
    }

    @Override
    public final AlertDialogBuilder setTitle(int i) {
        throw null;
    }

    /**
     * Sets the fixed rate-dialog message through the superclass, bypassing the overridden
     * setMessage(int).
     */
    public final void setRateMessage() {
        super.setMessage(R.string.rate_dialog_message);
    }

    /**
     * These wrappers reach the superclass setters directly; the int overrides above do not forward
     * to them.
     */
    public final void positiveButton(int i, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(i, listener);
    }

    public final void negativeButton(int i, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(i, listener);
    }

    public final void title(int i) {
        super.setTitle(i);
    }
}
