package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.LinearLayout;

import com.core.support.baselib.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Either keeps references to six bound views, or holds groups of drawable ids used to choose a
 * tint. getTintList and the static helpers build ColorStateLists, rating-bar layers and color
 * filters. getTintList casts the id fields to int[], so it needs an instance made by the no-arg
 * constructor; on a view-holding instance, a lookup that reaches one of those casts throws
 * ClassCastException.
 */
public final class TintHelper {

    // Holds either the bound views or the drawable id groups, depending on the constructor used.
    public final Object textFieldIds;
    public final Object controlIds;
    public final Object activatedIds;
    public final Object popupIds;
    public final Object tabIds;
    public final Object checkableIds;

    /**
     * Keeps the buttons, edit texts and layouts in the generic Object fields.
     */
    public TintHelper(LinearLayout linear, MaterialButton enabledButton, MaterialButton disableButton, TextInputEditText editToText, TextInputEditText textInputEditText,
                       TextInputLayout layOldPassword, TextInputLayout titleLabelText) {
        this.textFieldIds = enabledButton;
        this.controlIds = disableButton;
        this.activatedIds = editToText;
        this.popupIds = textInputEditText;
        this.tabIds = layOldPassword;
        this.checkableIds = titleLabelText;
    }

    /**
     * Builds a three-layer rating drawable whose side length comes from the dimension resource i;
     * for example, 16dp at density 2.0 gives 32-pixel stars.
     */
    public static LayerDrawable createRatingDrawable(DrawableManager drawableManager, Context context, int i) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(i);
        Drawable star = drawableManager.getDrawable(context, com.emailonline.officemail.amoemail.R.drawable.abc_star_black_48dp);
        Drawable halfStar = drawableManager.getDrawable(context, com.emailonline.officemail.amoemail.R.drawable.abc_star_half_black_48dp);
        BitmapDrawable bitmapDrawable;
        BitmapDrawable bitmapDrawable2;
        // A star that is already a bitmap of the right size is reused directly, and the progress
        // layer gets a second drawable over the same bitmap.
        if ((star instanceof BitmapDrawable) && star.getIntrinsicWidth() == dimensionPixelSize && star.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable = (BitmapDrawable) star;
            bitmapDrawable2 = new BitmapDrawable(bitmapDrawable.getBitmap());
        } else {
            // Otherwise the star is drawn into a new ARGB_8888 bitmap of that size, and both
            // layers wrap it.
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            star.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            star.draw(canvas);
            bitmapDrawable = new BitmapDrawable(createBitmap);
            bitmapDrawable2 = new BitmapDrawable(createBitmap);
        }
        // Only the progress layer repeats horizontally, so the fill can show several stars across
        // the bar's width.
        bitmapDrawable2.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable bitmapDrawable3;
        if ((halfStar instanceof BitmapDrawable) && halfStar.getIntrinsicWidth() == dimensionPixelSize && halfStar.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable3 = (BitmapDrawable) halfStar;
        } else {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            halfStar.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStar.draw(canvas2);
            bitmapDrawable3 = new BitmapDrawable(createBitmap2);
        }
        // Layer order matters: the ids set below tell a rating bar to draw the full star as
        // background, the half star as secondary progress, and the tiled star as progress.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, bitmapDrawable3, bitmapDrawable2});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    public TintHelper() {
        this.textFieldIds = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
        this.controlIds = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        this.activatedIds = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, 2131230846, 2131230847, 2131230848};
        this.popupIds = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        this.tabIds = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        this.checkableIds = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }

    /**
     * Linear scan; an empty array returns false.
     */
    public static boolean contains(int[] iArr, int i) {
        for (int i2 : iArr) {
            if (i2 == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks ids in a fixed order and returns the first match, or null when no group matches i.
     */
    public ColorStateList getTintList(Context context, int i) {
        if (i == R.drawable.abc_edit_text_material) {
            return ColorStateListLoader.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (i == R.drawable.abc_switch_track_mtrl_alpha) {
            return ColorStateListLoader.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (i == R.drawable.abc_switch_thumb_material) {
            // Each ColorStateList entry pairs a state set with a color; the first entry that
            // matches a view's state is used, so disabled comes before checked, and the default
            // entry comes last.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbList = ThemeAttrs.getColorStateList(context, R.attr.colorSwitchThumbNormal);
            // If the theme has no stateful thumb list, the disabled color is derived from the
            // thumb attribute instead of read from the list.
            if (thumbList == null || !thumbList.isStateful()) {
                states[0] = ThemeAttrs.DISABLED_STATE_SET;
                colors[0] = ThemeAttrs.getDisabledColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = ThemeAttrs.CHECKED_STATE_SET;
                colors[1] = ThemeAttrs.getColor(context, R.attr.colorControlActivated);
                states[2] = ThemeAttrs.EMPTY_STATE_SET;
                colors[2] = ThemeAttrs.getColor(context, R.attr.colorSwitchThumbNormal);
            } else {
                states[0] = ThemeAttrs.DISABLED_STATE_SET;
                // Falls back to 0 if the theme list has no disabled entry.
                colors[0] = thumbList.getColorForState(ThemeAttrs.DISABLED_STATE_SET, 0);
                states[1] = ThemeAttrs.CHECKED_STATE_SET;
                colors[1] = ThemeAttrs.getColor(context, R.attr.colorControlActivated);
                states[2] = ThemeAttrs.EMPTY_STATE_SET;
                colors[2] = thumbList.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        } else if (i == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTint(context, ThemeAttrs.getColor(context, R.attr.colorButtonNormal));
        } else {
            if (i == R.drawable.abc_btn_borderless_material) {
                // Borderless buttons use 0, fully transparent, as the base, so only the pressed
                // and focused states show the highlight.
                return createButtonTint(context, 0);
            }
            if (i == R.drawable.abc_btn_colored_material) {
                return createButtonTint(context, ThemeAttrs.getColor(context, R.attr.colorAccent));
            }
            if (i == R.drawable.abc_spinner_mtrl_am_alpha || i == R.drawable.abc_spinner_textfield_background_material) {
                return ColorStateListLoader.getColorStateList(context, R.color.abc_tint_spinner);
            }
            // The group checks come after the single-id checks, so an id that is also in a group
            // is handled by the earlier branch.
            if (contains((int[]) this.controlIds, i)) {
                return ThemeAttrs.getColorStateList(context, R.attr.colorControlNormal);
            }
            if (contains((int[]) this.tabIds, i)) {
                return ColorStateListLoader.getColorStateList(context, R.color.abc_tint_default);
            }
            if (contains((int[]) this.checkableIds, i)) {
                return ColorStateListLoader.getColorStateList(context, R.color.abc_tint_btn_checkable);
            }
            if (i == R.drawable.abc_seekbar_thumb_material) {
                return ColorStateListLoader.getColorStateList(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
    }

    /**
     * Disabled always uses the disabled button-normal color, whatever baseColor is; pressed and
     * focused composite the highlight over baseColor; the default state is baseColor itself.
     */
    public static ColorStateList createButtonTint(Context context, int baseColor) {
        int highlight = ThemeAttrs.getColor(context, R.attr.colorControlHighlight);
        return new ColorStateList(new int[][]{ThemeAttrs.DISABLED_STATE_SET, ThemeAttrs.PRESSED_STATE_SET, ThemeAttrs.FOCUSED_STATE_SET, ThemeAttrs.EMPTY_STATE_SET}, new int[]{ThemeAttrs.getDisabledColor(context, R.attr.colorButtonNormal), ColorBlender.composite(highlight, baseColor), ColorBlender.composite(highlight, baseColor), baseColor});
    }

    public static void applyTint(Drawable drawable, int color, PorterDuff.Mode mode) {
        // Mutating first keeps the color filter off other drawables that share this drawable's
        // state.
        Drawable mutate = drawable.mutate();
        if (mode == null) {
            mode = TintFilters.DEFAULT_MODE;
        }
        mutate.setColorFilter(TintFilters.getColorFilter(color, mode));
    }
}
