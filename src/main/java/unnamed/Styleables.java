package unnamed;

import com.emailonline.officemail.amoemail.R;

/** The attribute sets (R.styleable arrays) custom views read their XML attributes with. */
public final class Styleables {
    /** 0 unselected icon, 1 selected icon, 2 selected, 3 title. */
    public static final int[] ITEM_FILTER_TYPE_SELECTOR = R.styleable.ItemFilterTypeSelector;

    /** 0 icon, 1 text. */
    public static final int[] ITEM_ACTION_FOR_BOTTOM_SHEET = R.styleable.ItemActionForBottomSheetDialog;

    /** 0 switch shown, 1 icon, 2 title. */
    public static final int[] ItemSetting = R.styleable.ItemSetting;

    private Styleables() {
    }
}
