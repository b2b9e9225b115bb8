package unnamed;

import com.emailonline.officemail.amoemail.R;

/** The attribute sets (R.styleable arrays) custom views read their XML attributes with. */
public final class Styleables {
    /** 0 unselected icon, 1 selected icon, 2 selected, 3 title. */
    public static final int[] ITEM_FILTER_TYPE_SELECTOR = R.styleable.ItemFilterTypeSelector;

    private Styleables() {
    }
}
