package unnamed;

import com.emailonline.officemail.amoemail.R;

/** The attribute sets (R.styleable arrays) custom views read their XML attributes with. */
public final class StyleableAttrs {
    /** 0 icon, 1 title, 2 icon tint. */
    public static final int[] NAVIGATION_ITEM = R.styleable.NavigationItem;
    /** 0 wrap rows. */
    public static final int[] MULTI_LETTER_MAILS_VIEW = R.styleable.MultiLetterMailsView;

    private StyleableAttrs() {
    }
}
